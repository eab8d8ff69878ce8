/*
 * Binds each string item to a row of four character boxes, one character per box. A null or empty
 * string blanks all four boxes.
 */
package app.idiom.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import yhbt.uuoo.zcrw.R;

public class IdiomPopCharAdapter extends StkProviderMultiAdapter<String> {
    public IdiomPopCharAdapter() {
        super(1);
        addItemProvider(new PopCharProvider());
    }

    public class PopCharProvider extends BaseItemProvider<String> {
        public PopCharProvider() {
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_idiom_pop_char;
        }

        public final void setCharText(TextView textView, String str) {
            // A box is marked selected exactly when it holds text, so its selected-state styling
            // follows whether a character is shown.
            textView.setSelected(!TextUtils.isEmpty(str));
            textView.setText(str);
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, String str) {
            TextView textView = baseViewHolder.getView(R.id.tvChar1);
            TextView textView2 = baseViewHolder.getView(R.id.tvChar2);
            TextView textView3 = baseViewHolder.getView(R.id.tvChar3);
            TextView textView4 = baseViewHolder.getView(R.id.tvChar4);
            if (TextUtils.isEmpty(str)) {
                setCharText(textView, "");
                setCharText(textView2, "");
                setCharText(textView3, "");
                setCharText(textView4, "");
                return;
            }
            // A non-empty item needs at least four UTF-16 chars, because a shorter one makes
            // substring throw StringIndexOutOfBoundsException. Chars after the fourth are not
            // shown. For example, "abcd" puts a, b, c and d into the four boxes.
            setCharText(textView, str.substring(0, 1));
            setCharText(textView2, str.substring(1, 2));
            setCharText(textView3, str.substring(2, 3));
            setCharText(textView4, str.substring(3, 4));
        }
    }
}
