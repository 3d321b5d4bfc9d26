// Stand-in for TUIKit's TUITranslationConfigs, which no registry serves: keeps the target language
// that message translation would use.
package com.tencent.qcloud.tuikit.tuitranslationplugin;

public class TUITranslationConfigs {

    private static final TUITranslationConfigs INSTANCE = new TUITranslationConfigs();

    private String targetLanguageName;

    public static TUITranslationConfigs getInstance() {
        return INSTANCE;
    }

    public void setTargetLanguageName(String targetLanguageName) {
        this.targetLanguageName = targetLanguageName;
    }

    public String getTargetLanguageName() {
        return targetLanguageName;
    }
}
