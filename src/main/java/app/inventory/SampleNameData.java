/*
 * Holds three constant string lists, SURNAMES, GIVEN_NAMES and STORE_SUFFIXES. Each list is built
 * once, when the class loads, by passing a fixed array literal to k_2.S. The class is final and
 * has no members other than these static fields.
 */
package app.inventory;

import java.util.List;

import flow.k_2;

public final class SampleNameData {
    public static final List SURNAMES = k_2.S(new String[]{"\u6797", "\u9648", "\u82cf", "\u5468", "\u8bb8", "\u53f6", "\u4f55", "\u987e", "\u6c88", "\u6e29", "\u7a0b", "\u5b8b"});
    public static final List GIVEN_NAMES = k_2.S(new String[]{"\u5c0f\u6ee1", "\u4e00\u8bfa", "\u5b50\u6db5", "\u5b89\u7136", "\u53ef\u6b23", "\u5609\u79be", "\u77e5\u590f", "\u82e5\u6eaa", "\u6e05\u548c", "\u661f\u6cb3", "\u521d\u4e00", "\u5357\u4e54"});
    public static final List STORE_SUFFIXES = k_2.S(new String[]{"\u7684\u5e97", "\u5c0f\u94fa", "\u4fbf\u5229\u5e97"});
}
