package com.studio.bill.taptapcolor.Utils;

import java.util.ArrayList;
import java.util.Random;

/**
 * Class static  để dùng tiện ích cho List
 *
 */
public class ListUtils {
    /**
     * Tìm phần tử đứng sau trong 1 list với phần tử nhận vào
     * @param arrayList là tập các phần tử
     * @param currentElement phần tử đang ở vị trí hiện tại
     * @return phần tử ở vị trí kế tiếp
     */
    public static <T> T nextElement(ArrayList<T> arrayList, T currentElement)
    {
        // indexOf finds the first match and returns -1 when absent, so a missing element yields
        // the first element.
        int currentIndex = arrayList.indexOf(currentElement);
        // The last element wraps to the first. On an empty list the index becomes 0 and get
        // throws.
        if(currentIndex == arrayList.size() - 1) {
            currentIndex = 0;
        } else {
            ++currentIndex;
        }

        return arrayList.get(currentIndex);
    }


    /**
     * Lấy 1 phần tử random trong list
     */
    public static <T> T randomElement(ArrayList<T> arrayList) {
        Random random = new Random();
        // An empty list makes nextInt throw IllegalArgumentException.
        int x = random.nextInt(arrayList.size());
        return  arrayList.get(x);
    }
}
