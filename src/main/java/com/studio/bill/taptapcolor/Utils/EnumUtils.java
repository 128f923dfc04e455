package com.studio.bill.taptapcolor.Utils;

import java.util.List;
import java.util.Random;

/**
 * Class static  để dùng tiện ích cho enum
 */
public class EnumUtils {
    /**
     * Random lấy 1 item trong 1 bộ
     * @param tClass là class của loại enum
     * @return item đc random
     */
    public static  <T extends Enum<?>> T randomEnum(Class<T> tClass){
        Random random = new Random();
        // An enum with no constants makes nextInt throw.
        int x = random.nextInt(tClass.getEnumConstants().length);
        return tClass.getEnumConstants()[x];
    }

    /**
     * Lấy 1 item random trong danh sách
     * @param lsEnum là danh sách enum
     * @param <T> loại enum
     * @return item đc random
     */
    public static  <T extends Enum<?>> T randomEnum(List<T> lsEnum){
        Random random = new Random();
        // An empty list makes nextInt throw IllegalArgumentException.
        int x = random.nextInt(lsEnum.size());
        return lsEnum.get(x);
    }

    /**
     * Tìm enum next với 1 loại enum xác định
     * @param tClass: là class của loại enum
     * @param currentValue là item hiện tại
     * @return enum item kế tiếp
     */
    public  static  <T extends Enum<?>> T nextEnum(Class<T> tClass, T currentValue)
    {
        // Constants come in declaration order.
        T[] values = tClass.getEnumConstants();
        int currentPositionEnum = -1;
        for (T v: values) {
            ++currentPositionEnum;
            if (v == currentValue) { break; }
        }
        int x = currentPositionEnum + 1;
        // Wraps around, so the last constant is followed by the first. A value not found,
        // including null, leaves the index at length-1, so the first constant is returned.
        if (x >= values.length) { x = 0; }
        return values[x];
    }
}
