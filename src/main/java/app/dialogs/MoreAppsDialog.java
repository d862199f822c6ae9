/*
 * Builds a dialog that lists other apps from three parallel arrays: icons, titles and store
 * targets. The icons and titles are combined into MoreAppInfo entries for AppListAdapter. The
 * targets go to AppItemClickListener, so index i in each array describes the same row. The cancel
 * button closes the dialog.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.kk.hsslite.R;

import java.util.ArrayList;
import java.util.List;

public class MoreAppsDialog extends Dialog implements android.view.View.OnClickListener {

    public MoreAppsDialog(final Context context) {
        super(context);


        // Color.TRANSPARENT has zero alpha, so the window background is fully transparent rather
        // than black.
        ColorDrawable cd = new ColorDrawable(Color.TRANSPARENT);
        getWindow().setBackgroundDrawable(cd);

        this.setContentView(R.layout.more_app_layout);
        Button cancel = (Button) this.findViewById(R.id.btnCancel);
        cancel.setOnClickListener(this);

        ListView moreAppsListView = (ListView) findViewById(R.id.appListView);
        List<MoreAppInfo> appInfos = new ArrayList<MoreAppInfo>();
        // Row order follows this array, and the loop below takes its length as the row count.
        Integer[] imageIds = {
                R.drawable.app_icon_xmus_small,
                R.drawable.app_color,
                R.drawable.ringmaker_icon,
                R.drawable.app_icon_wd,
                R.drawable.app_icons_baby_,
                R.drawable.flow_paint,
                R.drawable.valen_icon,
                R.drawable.abs_share_icon,
                R.drawable.btn_new_offer

        };

        // Must hold at least as many entries as imageIds, or the loop throws
        // ArrayIndexOutOfBoundsException.
        String[] appTitle = {
                "Christmas Photo Card",
                "Color Connect (Game)",
                "Ring Maker",
                "Draw for whatzapp",
                "Baby photo Frame",
                "Flow Paint",
                "Valentine Photo Card",
                "Abs workout for women",
                "More Application"
        };

        // Each pass pairs imageIds[i] with appTitle[i]. The int resource id is unboxed from the
        // Integer array.
        for (int i = 0; i < imageIds.length; i++) {
            MoreAppInfo mai = new MoreAppInfo();
            mai.name = appTitle[i];
            mai.iconResId = imageIds[i];
            appInfos.add(mai);
        }

        // AppItemClickListener indexes this array by list position. The last entry (index 8) is a
        // full URL, which matches that listener's special case for position 8.
        final String[] packageNames = {
                "com.kk.christimasPhoto",
                "com.kk.connectcolor",
                "com.kk.ringmaker",
                "com.kk.drawwhatzapp",
                "com.kk.babyframe",
                "com.kk.flowpaint",
                "com.kk.valencard",
                "com.example.absw",
                "https://play.google.com/store/apps/developer?id=Example+Developer"
        };

        AppListAdapter adapter = new AppListAdapter(context, appInfos);
        moreAppsListView.setAdapter(adapter);
        moreAppsListView.setOnItemClickListener(new AppItemClickListener(this, packageNames, context));
    }

    @Override
    public void onClick(View v) {
        this.cancel();

    }

}
