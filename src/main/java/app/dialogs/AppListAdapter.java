/*
 * Binds a list of MoreAppInfo entries to list rows, each showing the entry's name and icon
 * resource. getView inflates list_row only when the list passes no recycled view. It stores the
 * looked-up child views in a ViewHolder tag and reads that holder back when the row is reused.
 */
package app.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.kk.hsslite.R;

import java.util.List;

public class AppListAdapter extends BaseAdapter {
    public Context context;
    /**
     * The list reference is kept as given, so getCount and getView read its contents as they are
     * at call time.
     */
    public List<MoreAppInfo> apps;

    public AppListAdapter(Context context, List<MoreAppInfo> apps) {
        this.apps = apps;
        this.context = context;
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int position) {
        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an entry's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_row, null);
            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.textView1);
            holder.icon = (ImageView) convertView.findViewById(R.id.imageView1);
            // The tag lets a recycled row skip the findViewById lookups on later calls.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both fields are set on every call, so a reused row never keeps the previous entry's text
        // or icon.
        holder.title.setText(apps.get(position).name);
        holder.icon.setImageResource(apps.get(position).iconResId);
        return convertView;
    }

    /**
     * Caches a row's two child views so that they are looked up once per inflated row.
     */
    static class ViewHolder {
        public ImageView icon;
        public TextView title;

        public ViewHolder() {}
    }
}
