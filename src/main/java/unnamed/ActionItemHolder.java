package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class ActionItemHolder {

    public FormItem data;
    /**
     * The constructor does not set this list, so it stays null until a caller assigns it.
     */
    public ArrayList list;
    public View view;
    public int position;

    public ActionItemHolder(FormItem idata, View iview, int iposition) {
        this.data = idata;
        this.view = iview;
        this.position = iposition;
    }
}
