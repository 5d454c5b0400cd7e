/*
 * Shows the rows of a database cursor as a scrolling list of words and opens a ResultActivity for
 * the tapped row. One cursor is shared by every holder: binding and clicking both move it to a
 * position, then read column 0 as an ID and column 1 as the word, so any cursor passed to
 * setCursor needs that column order.
 */
package epa.epu.englishassamesedictionary.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import epa.epu.englishassamesedictionary.R;
import epa.epu.englishassamesedictionary.ResultActivity;

public class WordAdapter extends RecyclerView.Adapter<WordAdapter.ViewHolder> {

    public Cursor cursor;

    public void setCursor(Cursor cs){
        if(cursor != cs){
            cursor = cs;
        }
        // Runs even when the same cursor is passed again, so the list redraws after its contents
        // change.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final Context context = parent.getContext();
        final View view = LayoutInflater.from(context).inflate(R.layout.keyword_item, parent, false);
        return new ViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        cursor.moveToPosition(position);
        holder.wordText.setText(cursor.getString(1));
    }

    @Override
    public int getItemCount() {
        // A null cursor shows an empty list instead of failing.
        return (cursor == null) ? 0 : cursor.getCount();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView wordText;
        public Context context;

        //vienHolder la diem hop keo words vao. kiem tra xem words hien tai la words nao
        public ViewHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            wordText = itemView.findViewById(R.id.wordText);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Moves the shared cursor back to this holder's row, since binding other rows
                    // may have left it elsewhere.
                    cursor.moveToPosition(getAdapterPosition());
                    Intent intent = new Intent(context, ResultActivity.class);
                    intent.putExtra("ID", cursor.getString(0));
                    intent.putExtra("WORD", cursor.getString(1));
                    context.startActivity(intent);
                }
            });
        }
    }
}
