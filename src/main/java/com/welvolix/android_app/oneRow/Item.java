/*
 * A data holder that Gson fills field by field. Only locked can change: List clears it after a
 * completed rewarded ad and also saves that state in SP under the id. Rows with isNative set carry
 * no guide content that List uses.
 */
package com.welvolix.android_app.oneRow;

/**
 * One row of the guide list, filled by Gson from the config's guides (the JSON keys are the field
 * names). A row with isNative set is a placeholder where a native ad is shown.
 */
public class Item {

    /**
     * The key under which List saves the unlocked state, so two guides that share an id share that
     * state.
     */
    private int id;
    private String title;
    private String image;
    private String text;
    private String text_two;
    private boolean locked;
    /**
     * Its JSON key is "isNative"; List uses it to skip taps and to pick the placeholder layout.
     */
    private boolean isNative;

    public Item(int id, String title, String image, String text, String text_two, boolean locked,
                boolean isNative) {
        this.id = id;
        this.title = title;
        this.image = image;
        this.text = text;
        this.text_two = text_two;
        this.locked = locked;
        this.isNative = isNative;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getText() {
        return text;
    }

    public String getText_two() {
        return text_two;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isNative() {
        return isNative;
    }
}
