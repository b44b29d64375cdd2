// Stand-in for the kankan wheel library's kankan.wheel.widget.adapters.ArrayWheelAdapter (the code's obfuscated
// kankan.wheel.widget.a.c): an array of items; the item layout and its text view id are kept as given, the wheel draws the text.
package kankan.wheel.widget.adapters;

import android.content.Context;

public class ArrayWheelAdapter<T> implements WheelViewAdapter {
    private final Context context;
    private final T[] items;
    protected final int itemResourceId;
    protected final int itemTextResourceId;

    public ArrayWheelAdapter(Context context, T[] items, int itemResourceId, int itemTextResourceId) {
        this.context = context;
        this.items = items;
        this.itemResourceId = itemResourceId;
        this.itemTextResourceId = itemTextResourceId;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    public CharSequence getItemText(int index) {
        T item = index >= 0 && index < items.length ? items[index] : null;
        return item == null ? "" : item.toString();
    }
}
