/*
 * Builds one pinyin4j format per call, then appends for each char either its first reading or the
 * char itself.
 */
package com.mivalio.mhcw.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/** Lower-case toneless pinyin of each Chinese character; other characters are kept. */
public class PinyinUtil {
    public static String getPinyin(String s) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // ü is written as v, so 绿 becomes "lv".
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        StringBuilder sb = new StringBuilder();
        for (char c : s.toCharArray()) {
            String[] p = null;
            try {
                // Returns null for characters that are not Chinese.
                p = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // not thrown for this format
            }
            // Characters with several readings keep only the first; "猫A" gives "maoA".
            sb.append(p == null || p.length == 0 ? String.valueOf(c) : p[0]);
        }
        return sb.toString();
    }
}
