package com.draletia.vvic.listener;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 非法字符过滤器（生僻字过滤）
 */
public class InvalidCharFilter implements InputFilter {
    /**
     * 合法的Unicode字符范围正则表达式
     * 这里包含一些基本的拉丁字母、数字、标点符号和一部分亚洲字符集
     * 如果要扩展合法字符范围，可以增加相应的Unicode范围
     * ① \u0020-\u007E    ASCII标准字符集，这些是基本的拉丁字符集，包括数字、标点符号和字母。
     * ② \u00A0-\u00BE    拉丁补充-1。这些是扩展的拉丁字符集
     * ③ \u2E80-\u2EFF    中日韩汉字部首补充
     * ④ \u3000-\u303F    中日韩符号和标点
     * ⑤ \u31C0-\u31EF    中日韩笔画范围
     * ⑥ \u31F0-\u31FF    中日韩片假名扩展
     * ⑦ \u3200-\u32FF    中文、日文、韩文封闭式字母和月份
     * ⑧ \u3400-\u4DBF    中文、日文、韩文（CJK）统一表意文字扩展 A区 - 中日韩汉字
     * ⑨ \u4E00-\u9FCF    CJK统一表意文字。这是最常见的汉字区域，包括了汉字、日本汉字、韩国汉字、越南汉字等。
     * ⑩ \uA000-\uA48F    彝文音节。这是彝文体系的音节区。
     * ⑪ \uA490-\uA4CF    彝文附加。这是与彝文相关的附加字符区。
     * ⑫ \uFE30-\uFE4F    中日韩兼容形式、变体和竖排、小写变体形式
     * ⑬ \uFF00-\uFFEF    半角及全角形式
     * ⑭ \u2000-\u201f    标点符号常用字符
     * ⑮ \r\n             (\t是水平制表符)
     */
    private static final String INVALID_CHAR_REGEX = "[^\\u0020-\\u007E\\u00A0-\\u00BE\\u2E80-\\uA4CF\\uFE30-\\uFE4F\\uFF00-\\uFFEF\\u2000-\\u201f\\r\\n]";

    /**
     * 字符正则表达式匹配模板
     */
    private static Pattern INVALID_CHAR_PATTERN = Pattern.compile(INVALID_CHAR_REGEX, Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);

    @Override
    public CharSequence filter(CharSequence source,
                               int start, int end,
                               Spanned dest,
                               int dstart, int dend) {
        Matcher matcher = INVALID_CHAR_PATTERN.matcher(source);
        if (matcher.find()) {
            return "";
        }
        return source;
    }
}
