package idiomgame.lib.core.pj.task;

import com.valtaza.idiom.lib.model.bean.IdiomPj;

import java.util.List;
import java.util.concurrent.Callable;

import lib.idiom.core.solitaire.data.request.IdiomGridRequest;

/**
 * Loads a fresh copy of the puzzle with the given id (1-based), or null when there is none.
 */
public class IdiomPjTask implements Callable<IdiomPj> {
    private final int id;

    public IdiomPjTask(int id) {
        this.id = id;
    }

    @Override
    public IdiomPj call() throws Exception {
        // Ids run 1..n in order, so puzzle id is the only one on page id - 1 of size 1.
        List<IdiomPj> page = new IdiomGridRequest(1, id - 1).call();
        return page.isEmpty() ? null : page.get(0);
    }
}
