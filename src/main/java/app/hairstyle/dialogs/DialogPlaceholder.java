/*
 * Empty class that ChoiceClickListener's constructor takes as a parameter.
 */
package app.hairstyle.dialogs;

public class DialogPlaceholder {
}
