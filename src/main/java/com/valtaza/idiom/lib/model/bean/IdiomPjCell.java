package com.valtaza.idiom.lib.model.bean;

import stark.common.basic.bean.SelBean;

/**
 * One cell of an idiom puzzle. The same object is a square of the board and, when it is not
 * always shown, a candidate character; as a candidate, the selected flag marks it as used.
 * {@code new IdiomPjCell()} fills a board square that holds no character.
 */
public class IdiomPjCell extends SelBean {
    private int row;
    private int column;
    private String answerWord;
    private boolean alwaysShow;
    private IdiomPjCell selWordCell;

    public IdiomPjCell() {
    }

    public IdiomPjCell(int row, int column, String answerWord, boolean alwaysShow) {
        this.row = row;
        this.column = column;
        this.answerWord = answerWord;
        this.alwaysShow = alwaysShow;
    }

    /** Position on a board with the given number of columns. */
    public int getGridPos(int columns) {
        return row * columns + column;
    }

    public String getAnswerWord() {
        return answerWord;
    }

    public boolean isAlwaysShow() {
        return alwaysShow;
    }

    /** The candidate placed into this cell, or null. */
    public IdiomPjCell getSelWordCell() {
        return selWordCell;
    }

    public void setSelWordCell(IdiomPjCell selWordCell) {
        this.selWordCell = selWordCell;
    }

    /** What the board shows: the answer if always shown, else the placed character, else "". */
    public String getSelWord() {
        if (alwaysShow) {
            return answerWord;
        }
        return selWordCell != null ? selWordCell.answerWord : "";
    }

    public boolean isEmptyCell() {
        return answerWord == null;
    }

    /** A fillable cell that has nothing placed yet. */
    public boolean isWait2FillWord() {
        return !isEmptyCell() && !alwaysShow && selWordCell == null;
    }

    /** Characters are compared, since two candidates may carry the same one. */
    public boolean isAnswerRight() {
        return alwaysShow || (selWordCell != null && selWordCell.answerWord.equals(answerWord));
    }
}
