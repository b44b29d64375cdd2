package com.baidu.waimai.instadelivery.sortlistview;

import android.icu.text.Transliterator;

/**
 * 汉字转换成拼音的类: turns Chinese text into lower-case pinyin without spaces ("北京" gives
 * "beijing"); other characters stay as they are. Uses the platform's ICU transliterator.
 */
public final class CharacterParser {

    private static CharacterParser instance;

    private final Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");

    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    public String toPinyin(String text) {
        return transliterator.transliterate(text).replace(" ", "");
    }
}
