/*
 * Maps integer channel numbers to enum constants and back for protobuf lite code. Each constant
 * stores its number through the constructor, and forNumber resolves numbers back with an explicit
 * switch rather than ordinals. internalValueMap exposes the same lookup through the library's
 * EnumLiteMap interface. UNRECOGNIZED stands in for values with no matching constant: forNumber
 * returns null for them, and BleConfig's converter turns that null into UNRECOGNIZED.
 */
package ble.config;

import com.google.protobuf.Internal;

public enum BleChannel implements Internal.EnumLite {
    BLE_CHANNEL_00_2404_MHZ(0),
    BLE_CHANNEL_01_2406_MHZ(1),
    BLE_CHANNEL_02_2408_MHZ(2),
    BLE_CHANNEL_03_2410_MHZ(3),
    BLE_CHANNEL_04_2412_MHZ(4),
    BLE_CHANNEL_05_2414_MHZ(5),
    BLE_CHANNEL_06_2416_MHZ(6),
    BLE_CHANNEL_07_2418_MHZ(7),
    BLE_CHANNEL_08_2420_MHZ(8),
    BLE_CHANNEL_09_2422_MHZ(9),
    BLE_CHANNEL_10_2424_MHZ(10),
    BLE_CHANNEL_11_2428_MHZ(11),
    BLE_CHANNEL_12_2430_MHZ(12),
    BLE_CHANNEL_13_2432_MHZ(13),
    BLE_CHANNEL_14_2434_MHZ(14),
    BLE_CHANNEL_15_2436_MHZ(15),
    BLE_CHANNEL_16_2438_MHZ(16),
    BLE_CHANNEL_17_2440_MHZ(17),
    BLE_CHANNEL_18_2442_MHZ(18),
    BLE_CHANNEL_19_2444_MHZ(19),
    BLE_CHANNEL_20_2446_MHZ(20),
    BLE_CHANNEL_21_2448_MHZ(21),
    BLE_CHANNEL_22_2450_MHZ(22),
    BLE_CHANNEL_23_2452_MHZ(23),
    BLE_CHANNEL_24_2454_MHZ(24),
    BLE_CHANNEL_25_2456_MHZ(25),
    BLE_CHANNEL_26_2458_MHZ(26),
    BLE_CHANNEL_27_2460_MHZ(27),
    BLE_CHANNEL_28_2462_MHZ(28),
    BLE_CHANNEL_29_2464_MHZ(29),
    BLE_CHANNEL_30_2466_MHZ(30),
    BLE_CHANNEL_31_2468_MHZ(31),
    BLE_CHANNEL_32_2470_MHZ(32),
    BLE_CHANNEL_33_2472_MHZ(33),
    BLE_CHANNEL_34_2474_MHZ(34),
    BLE_CHANNEL_35_2476_MHZ(35),
    BLE_CHANNEL_36_2478_MHZ(36),

    /**
     * These three constants take 37 to 39 after the 0 to 36 block, so the numbers stay contiguous
     * from 0 to 39. For example, forNumber(37) returns BLE_CHANNEL_37_ADVERTISING_2402_MHZ. Any
     * constant added later needs its own case in forNumber, or its number resolves to null.
     */
    BLE_CHANNEL_37_ADVERTISING_2402_MHZ(37),
    BLE_CHANNEL_38_ADVERTISING_2426_MHZ(38),
    BLE_CHANNEL_39_ADVERTISING_2480_MHZ(39),

    /**
     * Holds -1 only as a placeholder. forNumber(-1) matches no case and returns null, and
     * getNumber throws rather than return -1.
     */
    UNRECOGNIZED(-1);

    /**
     * The number passed to the constructor. getNumber and the switch in forNumber both rely on it,
     * not on the declaration order.
     */
    private final int number;
    private static final Internal.EnumLiteMap<BleChannel> internalValueMap;

    BleChannel(int value) {
        this.number = value;
    }

    static {
        // Delegates to forNumber so both lookup paths always agree. A number outside 0 to 39
        // yields null here too, not UNRECOGNIZED.
        internalValueMap = new Internal.EnumLiteMap<BleChannel>() {
            @Override
            public BleChannel findValueByNumber(int number) {
                return BleChannel.forNumber(number);
            }
        };
    }

    /**
     * Covers exactly the numbers 0 to 39, one case per declared constant other than UNRECOGNIZED.
     * Negative or larger input, such as 40, falls to the default branch and returns null, so
     * callers must handle null.
     */
    public static BleChannel forNumber(int value) {
        switch (value) {
            case 0:
                return BleChannel.BLE_CHANNEL_00_2404_MHZ;
            case 1:
                return BleChannel.BLE_CHANNEL_01_2406_MHZ;
            case 2:
                return BleChannel.BLE_CHANNEL_02_2408_MHZ;
            case 3:
                return BleChannel.BLE_CHANNEL_03_2410_MHZ;
            case 4:
                return BleChannel.BLE_CHANNEL_04_2412_MHZ;
            case 5:
                return BleChannel.BLE_CHANNEL_05_2414_MHZ;
            case 6:
                return BleChannel.BLE_CHANNEL_06_2416_MHZ;
            case 7:
                return BleChannel.BLE_CHANNEL_07_2418_MHZ;
            case 8:
                return BleChannel.BLE_CHANNEL_08_2420_MHZ;
            case 9:
                return BleChannel.BLE_CHANNEL_09_2422_MHZ;
            case 10:
                return BleChannel.BLE_CHANNEL_10_2424_MHZ;
            case 11:
                return BleChannel.BLE_CHANNEL_11_2428_MHZ;
            case 12:
                return BleChannel.BLE_CHANNEL_12_2430_MHZ;
            case 13:
                return BleChannel.BLE_CHANNEL_13_2432_MHZ;
            case 14:
                return BleChannel.BLE_CHANNEL_14_2434_MHZ;
            case 15:
                return BleChannel.BLE_CHANNEL_15_2436_MHZ;
            case 16:
                return BleChannel.BLE_CHANNEL_16_2438_MHZ;
            case 17:
                return BleChannel.BLE_CHANNEL_17_2440_MHZ;
            case 18:
                return BleChannel.BLE_CHANNEL_18_2442_MHZ;
            case 19:
                return BleChannel.BLE_CHANNEL_19_2444_MHZ;
            case 20:
                return BleChannel.BLE_CHANNEL_20_2446_MHZ;
            case 21:
                return BleChannel.BLE_CHANNEL_21_2448_MHZ;
            case 22:
                return BleChannel.BLE_CHANNEL_22_2450_MHZ;
            case 23:
                return BleChannel.BLE_CHANNEL_23_2452_MHZ;
            case 24:
                return BleChannel.BLE_CHANNEL_24_2454_MHZ;
            case 25:
                return BleChannel.BLE_CHANNEL_25_2456_MHZ;
            case 26:
                return BleChannel.BLE_CHANNEL_26_2458_MHZ;
            case 27:
                return BleChannel.BLE_CHANNEL_27_2460_MHZ;
            case 28:
                return BleChannel.BLE_CHANNEL_28_2462_MHZ;
            case 29:
                return BleChannel.BLE_CHANNEL_29_2464_MHZ;
            case 30:
                return BleChannel.BLE_CHANNEL_30_2466_MHZ;
            case 31:
                return BleChannel.BLE_CHANNEL_31_2468_MHZ;
            case 32:
                return BleChannel.BLE_CHANNEL_32_2470_MHZ;
            case 33:
                return BleChannel.BLE_CHANNEL_33_2472_MHZ;
            case 34:
                return BleChannel.BLE_CHANNEL_34_2474_MHZ;
            case 35:
                return BleChannel.BLE_CHANNEL_35_2476_MHZ;
            case 36:
                return BleChannel.BLE_CHANNEL_36_2478_MHZ;
            case 37:
                return BleChannel.BLE_CHANNEL_37_ADVERTISING_2402_MHZ;
            case 38:
                return BleChannel.BLE_CHANNEL_38_ADVERTISING_2426_MHZ;
            case 39:
                return BleChannel.BLE_CHANNEL_39_ADVERTISING_2480_MHZ;
            default:
                return null;
        }
    }

    @Override
    public final int getNumber() {
        // Compares by identity against UNRECOGNIZED. Calling getNumber on that constant throws
        // IllegalArgumentException, so a caller that may hold UNRECOGNIZED must check for it
        // before asking for a number.
        if (this == BleChannel.UNRECOGNIZED) {
            throw new IllegalArgumentException("Can\'t get the number of an unknown enum value.");
        }

        return this.number;
    }
}
