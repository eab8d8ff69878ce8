package lib.idiom.core.solitaire.data.progress;

import idiomgame.lib.core.pj.store.IdiomPjPassStore;

/**
 * What the level chooser reads: the level the game stores in IdiomPjPassStore.
 */
public class LevelProgress {
    public static int getUnlockedLevel() {
        return IdiomPjPassStore.getPassLevel();
    }
}
