package epa.epu.englishassamesedictionary;

import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import epa.epu.englishassamesedictionary.model.DB_Controller;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Exercise page of ResultActivity: a multiple-choice question that asks for the Assamese meaning
 * of a random English word. One of the four answers is a meaning of the word, the three others are
 * Assamese words that are not its meanings.
 */
public class ExerciseFragment extends Fragment {
    View view;
    TextView questionTV, resultTV;
    Button[] optionButtons;
    Button nextButton;
    DB_Controller controller;
    String answer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_exercise, container, false);
        questionTV = view.findViewById(R.id.questionTV);
        resultTV = view.findViewById(R.id.resultTV);
        optionButtons = new Button[]{view.findViewById(R.id.option1), view.findViewById(R.id.option2),
                view.findViewById(R.id.option3), view.findViewById(R.id.option4)};
        nextButton = view.findViewById(R.id.nextButton);

        controller = new DB_Controller(getContext(), "", null, 1);

        for (Button optionButton : optionButtons) {
            optionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (((Button) v).getText().toString().equals(answer)) {
                        resultTV.setTextColor(Color.parseColor("#1B7F2A"));
                        resultTV.setText("Right! The answer is " + answer);
                    } else {
                        resultTV.setTextColor(Color.parseColor("#B00020"));
                        resultTV.setText("Wrong! The right answer is " + answer);
                    }
                }
            });
        }
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                askQuestion();
            }
        });

        askQuestion();
        return view;
    }

    /**
     * Draws English ids from 1 to 8999, as the main screen does for its card, until one has
     * meanings, and shows that word with one of its meanings and three other Assamese words, in
     * random order.
     */
    void askQuestion() {
        Random random = new Random();
        int id;
        Cursor questionCursor;
        while (true) {
            id = random.nextInt(8999) + 1;
            questionCursor = controller.searchQuestion(id);
            if (questionCursor.getCount() > 0) {
                break;
            }
            questionCursor.close();
        }

        questionCursor.moveToPosition(random.nextInt(questionCursor.getCount()));
        questionTV.setText("What is the Assamese meaning of \"" + questionCursor.getString(0) + "\"?");
        answer = questionCursor.getString(1);
        questionCursor.close();

        List<String> options = new ArrayList<>();
        Cursor optionCursor = controller.searchOption(id);
        while (optionCursor.moveToNext()) {
            options.add(optionCursor.getString(0));
        }
        optionCursor.close();
        Collections.shuffle(options, random);
        options = new ArrayList<>(options.subList(0, optionButtons.length - 1));
        options.add(answer);
        Collections.shuffle(options, random);

        for (int i = 0; i < optionButtons.length; i++) {
            optionButtons[i].setText(options.get(i));
        }
        resultTV.setText("");
    }
}
