package lib.idiom.core.solitaire.data.request;

import com.blankj.utilcode.util.ResourceUtils;
import com.valtaza.idiom.lib.model.bean.IdiomPj;
import com.valtaza.idiom.lib.model.bean.IdiomPjCell;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;

/**
 * Loads one 0-based page of puzzles, in id order, as fresh objects; past the end the page is empty.
 * <p>
 * The asset idiom_pj.json is an array of {"id", "rows", "mask"}, ids 1..n in order. "rows" are 9
 * strings of 9 characters, '.' for a square without a character; "mask" marks each square '.'
 * (empty), 'o' (shown from the start) or 'x' (to be filled).
 */
public class IdiomGridRequest implements Callable<List<IdiomPj>> {
    private static JSONArray sPuzzles;

    private final int pageSize;
    private final int page;

    public IdiomGridRequest(int pageSize, int page) {
        this.pageSize = pageSize;
        this.page = page;
    }

    @Override
    public List<IdiomPj> call() throws Exception {
        JSONArray puzzles = loadPuzzles();
        List<IdiomPj> result = new ArrayList<>();
        int end = Math.min(puzzles.length(), (page + 1) * pageSize);
        for (int i = page * pageSize; i < end; i++) {
            result.add(toPuzzle(puzzles.getJSONObject(i)));
        }
        return result;
    }

    /** Reads and parses the asset once. */
    private static synchronized JSONArray loadPuzzles() throws Exception {
        if (sPuzzles == null) {
            sPuzzles = new JSONArray(ResourceUtils.readAssets2String("idiom_pj.json"));
        }
        return sPuzzles;
    }

    /**
     * Builds the cells, shuffled with the id as seed: the candidates then don't read out the
     * answer in board order, and the order is the same every time.
     */
    private static IdiomPj toPuzzle(JSONObject json) throws Exception {
        int id = json.getInt("id");
        JSONArray rows = json.getJSONArray("rows");
        JSONArray mask = json.getJSONArray("mask");
        List<IdiomPjCell> cells = new ArrayList<>();
        for (int r = 0; r < rows.length(); r++) {
            String row = rows.getString(r);
            String marks = mask.getString(r);
            for (int c = 0; c < row.length(); c++) {
                if (marks.charAt(c) != '.') {
                    cells.add(new IdiomPjCell(r, c, String.valueOf(row.charAt(c)), marks.charAt(c) == 'o'));
                }
            }
        }
        Collections.shuffle(cells, new Random(id));
        return new IdiomPj(id, cells);
    }
}
