/*
 * Each enum constant carries a short country code string in the public Label field.
 */
package LorleLin.enums;

public enum Nationality {
    India("IN");

    public final String Label;

    Nationality(String Label) {
        this.Label = Label;
    }
}
