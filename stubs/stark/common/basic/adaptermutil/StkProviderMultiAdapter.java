/*
 * Stand-in for the maker's base library stark.common.basic (not served by any registry):
 * a BRVAH provider adapter whose items all have the one item type of its provider.
 */
package stark.common.basic.adaptermutil;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.List;

public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {
    private int mItemType;

    /**
     * The callers' number is kept as given; nothing here reads it.
     */
    public StkProviderMultiAdapter(int type) {
        super(null);
    }

    @Override
    public void addItemProvider(BaseItemProvider<T> provider) {
        mItemType = provider.getItemViewType();
        super.addItemProvider(provider);
    }

    @Override
    protected int getItemType(List<? extends T> data, int position) {
        return mItemType;
    }
}
