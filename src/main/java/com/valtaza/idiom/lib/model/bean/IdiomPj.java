package com.valtaza.idiom.lib.model.bean;

import java.util.List;

/**
 * One idiom puzzle: its id and its character cells.
 */
public class IdiomPj {
    private final int id;
    private final List<IdiomPjCell> pjCells;

    public IdiomPj(int id, List<IdiomPjCell> pjCells) {
        this.id = id;
        this.pjCells = pjCells;
    }

    public int getId() {
        return id;
    }

    /**
     * The puzzle's own mutable list, in a shuffled order (each cell keeps its board place in
     * getGridPos). IdiomCharAdapter removes the always-shown cells from it and shows the rest.
     */
    public List<IdiomPjCell> getPjCells() {
        return pjCells;
    }
}
