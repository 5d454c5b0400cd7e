/*
 * Plain holder for one dictionary entry: an English word, its Assamese counterpart and a
 * part-of-speech string, each read and written through a getter and setter.
 */
package epa.epu.englishassamesedictionary.model;

public class AllRows {
    String english;
    String assamese;
    String pos;

    public String getEnglish() {
        return english;
    }

    public void setEnglish(String english) {
        this.english = english;
    }

    public String getAssamese() {
        return assamese;
    }

    public void setAssamese(String assamese) {
        this.assamese = assamese;
    }

    public String getPos() {
        return pos;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }
}
