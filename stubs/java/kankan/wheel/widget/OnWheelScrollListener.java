// Stand-in for the kankan wheel library's kankan.wheel.widget.OnWheelScrollListener (the code's obfuscated
// kankan.wheel.widget.b): told when the user starts turning a wheel and when it comes to rest on an item.
package kankan.wheel.widget;

public interface OnWheelScrollListener {
    void onScrollingStarted();

    void onScrollingFinished(WheelView wheel);
}
