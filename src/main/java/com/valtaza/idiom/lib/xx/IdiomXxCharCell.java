/*
 * One character tile on the idiom elimination board, with its current column and row and, while it
 * moves, the position it came from.
 */
package com.valtaza.idiom.lib.xx;

import androidx.annotation.Keep;

/**
 * 成语消消乐棋盘上的一个字。x 为列，y 为行（最底一行是 7）。
 * 同一个成语的四个字按阅读顺序连续编号：第一个成语 1-4，第二个 5-8，以此类推。
 */
@Keep
public class IdiomXxCharCell {

    public int x;//列
    public int y;//行
    public int number;//编号
    public String word;//字
    public int preX = -1;//移动前的列，不在移动时为 -1
    public int preY = -1;//移动前的行，不在移动时为 -1

    public IdiomXxCharCell(int x, int y, int number, String word) {
        this.x = x;
        this.y = y;
        this.number = number;
        this.word = word;
    }

    /**
     * 记下了移动前的位置，且与当前位置不同
     */
    public boolean isCellPosChanged() {
        // Both previous coordinates must be recorded; a tile that ended where it started counts as
        // unchanged.
        return preX != -1 && preY != -1 && (preX != x || preY != y);
    }

    public void resetPreXy() {
        preX = -1;
        preY = -1;
    }
}
