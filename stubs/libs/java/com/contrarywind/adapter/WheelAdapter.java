// Stand-in for Android-PickerView's wheelview module (com.contrarywind), which no Maven registry here
// serves. The rows a WheelView shows.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
