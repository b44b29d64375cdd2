// Stand-in for the kankan wheel library's kankan.wheel.widget.adapters.WheelViewAdapter: the items a wheel turns through.
package kankan.wheel.widget.adapters;

public interface WheelViewAdapter {
    int getItemsCount();

    CharSequence getItemText(int index);
}
