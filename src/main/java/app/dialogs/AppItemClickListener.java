/*
 * Opens a store or web page for the tapped row of a list, using the row position as an index into
 * packageNames. Position 8 parses its entry as a complete URI. Any other position appends its
 * entry to a market details URI. Both paths launch an ACTION_VIEW intent and show a toast when no
 * activity can handle it.
 */
package app.dialogs;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

public class AppItemClickListener implements AdapterView.OnItemClickListener {
    public final String[] packageNames;
    public final Context context;

    public AppItemClickListener(MoreAppsDialog moreAppsDialog, String[] packageNames, Context context) {
        this.packageNames = packageNames;
        this.context = context;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // MoreAppsDialog passes nine entries, and the last one (index 8) is a web URL rather than
        // a package id, so it is parsed as it stands.
        if (position == 8) {

            Uri uri = Uri.parse(packageNames[position]);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, " unable to find market app", Toast.LENGTH_LONG).show();
            }
        } else {
            Uri uri = Uri.parse("market://details?id=" + packageNames[position]);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, " unable to find market app", Toast.LENGTH_LONG).show();

            }
        }
    }
}
