/*
 * Holds one list entry: a display name and a drawable resource id.
 */
package app.dialogs;

public class MoreAppInfo {

    public int iconResId;
    public String name;

    public MoreAppInfo() {
        super();
    }

}
