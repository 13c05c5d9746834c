/*
 * Holds ID-card text recognition output. Each recognised item under words_result is a Words object
 * whose words field carries the text.
 */
package com.eldetia.model;

/**
 * 百度身份证识别结果
 */
public class Baidu_IdCardModel {
    public WordsResult words_result;

    public static class WordsResult {
        public Words 公民身份号码;
        public Words 性别;
        public Words 出生;
        public Words 民族;
        public Words 住址;
    }

    public static class Words {
        public String words;
    }
}
