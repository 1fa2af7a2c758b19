/*
 * Gives the screens named int constants for their view ids, each copied from the generated R.id
 * value. The field topBar takes the lower-case id topbar. The private constructor keeps the class
 * from being instantiated.
 */
package com.sellano.gongjub;

/**
 * The view ids that AddsjActivity, RulerActivity and CycleRulerActivity look up.
 */
public final class ViewIds {
    public static final int addCover = R.id.addCover;
    public static final int back = R.id.back;
    public static final int bannerView = R.id.bannerView;
    public static final int bannerView2 = R.id.bannerView2;
    public static final int bookIcon = R.id.bookIcon;
    public static final int bookTitle = R.id.bookTitle;
    public static final int cover = R.id.cover;
    public static final int frameOne = R.id.frameOne;
    public static final int frameTwo = R.id.frameTwo;
    public static final int inputst = R.id.inputst;
    public static final int radioGroup = R.id.radioGroup;
    public static final int rulerView = R.id.rulerView;
    public static final int save = R.id.save;
    public static final int switchCamera = R.id.switchCamera;
    public static final int textureView = R.id.textureView;
    public static final int topBar = R.id.topbar;

    private ViewIds() {
    }
}
