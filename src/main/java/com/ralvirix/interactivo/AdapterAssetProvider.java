/*
 * Holds a fixed set of int layout, colour, style and drawable values, which an adapter reads
 * through getters. Instances exist only through the nested AdapterAssetBuilder. Its constructor
 * takes six required values. The status text colour and four poll2 drawables start with defaults
 * and can be changed with chained setters. build copies every value into a new provider, and the
 * provider has no setters, so its values stay fixed after construction.
 */
package com.ralvirix.interactivo;

import android.graphics.Color;

public class AdapterAssetProvider {

    private int adapterLayout;
    private int itemSelectedColor;
    private int answerCorrectColor;
    private int answerIncorrectColor;
    private int progressStyle;
    private int progressStyleFinish;
    private int pollStatusTextColor;
    private int poll2UserSelection;
    private int poll2Correcta;
    private int poll2Fallo;
    private int poll2Acierto;

    /**
     * Private, so build is the only way to create an instance; each field is copied from the
     * builder.
     */
    private AdapterAssetProvider(AdapterAssetBuilder builder){
        adapterLayout = builder.adapterLayout;
        itemSelectedColor = builder.itemSelectedColor;
        answerCorrectColor = builder.answerCorrectColor;
        answerIncorrectColor = builder.answerIncorrectColor;
        progressStyle = builder.progressStyle;
        progressStyleFinish = builder.progressStyleFinish;
        pollStatusTextColor = builder.pollStatusTextColor;
        poll2UserSelection = builder.poll2UserSelection;
        poll2Correcta = builder.poll2Correcta;
        poll2Fallo = builder.poll2Fallo;
        poll2Acierto = builder.poll2Acierto;
    }

    public int getAdapterLayout() {
        return adapterLayout;
    }

    public int getItemSelectedColor() {
        return itemSelectedColor;
    }

    public int getAnswerCorrectColor() {
        return answerCorrectColor;
    }

    public int getAnswerIncorrectColor() {
        return answerIncorrectColor;
    }

    public int getProgressStyle() {
        return progressStyle;
    }

    public int getPoll2UserSelection() {
        return poll2UserSelection;
    }

    public int getPoll2Correcta() {
        return poll2Correcta;
    }

    public int getPoll2Fallo() {
        return poll2Fallo;
    }

    public int getPoll2Acierto() {
        return poll2Acierto;
    }

    public int getProgressStyleFinish() {
        return progressStyleFinish;
    }

    public int getPollStatusTextColor() {
        return pollStatusTextColor;
    }

    public static class AdapterAssetBuilder {

        private int adapterLayout;
        private int itemSelectedColor;
        private int answerCorrectColor;
        private int answerIncorrectColor;
        private int progressStyle;
        private int progressStyleFinish;
        /**
         * Used unless setPollStatusTextColor is called.
         */
        private int pollStatusTextColor = Color.WHITE;
        /**
         * The four poll2 defaults point at this package's drawables; each can be replaced through
         * its setter before build.
         */
        private int poll2UserSelection = R.drawable.poll2_user_selection;
        private int poll2Correcta = R.drawable.poll2_correcta;
        private int poll2Fallo = R.drawable.poll2_fallo;
        private int poll2Acierto = R.drawable.poll2_acierto;
        /**
         * The progressBar and progressBarFinish arguments fill progressStyle and
         * progressStyleFinish.
         */
        public AdapterAssetBuilder(int adapterLayout,int itemSelectedColor, int answerCorrectColor, int answerIncorrectColor, int progressBar, int progressBarFinish){
            this.adapterLayout = adapterLayout;
            this.itemSelectedColor = itemSelectedColor;
            this.answerCorrectColor = answerCorrectColor;
            this.answerIncorrectColor = answerIncorrectColor;
            this.progressStyle = progressBar;
            this.progressStyleFinish = progressBarFinish;
        }
        public AdapterAssetBuilder setPollStatusTextColor(int pollStatusTextColor){
            this.pollStatusTextColor = pollStatusTextColor;
            return  this;
        }
        public AdapterAssetBuilder setPoll2UserSelection(int poll2UserSelection){
            this.poll2UserSelection = poll2UserSelection;
            return this;
        }
        public AdapterAssetBuilder setPoll2Correcta(int poll2Correcta){
            this.poll2Correcta = poll2Correcta;
            return this;
        }
        public AdapterAssetBuilder setpoll2Fallo(int poll2Fallo){
            this.poll2Fallo = poll2Fallo;
            return this;
        }
        public AdapterAssetBuilder setPoll2Acierto(int poll2Acierto){
            this.poll2Acierto = poll2Acierto;
            return this;
        }
        /**
         * Each call returns a new provider holding copies of the current ints, so setter calls
         * made afterwards do not change providers already built.
         */
        public AdapterAssetProvider build(){
            return new AdapterAssetProvider(this);
        }

    }
}
