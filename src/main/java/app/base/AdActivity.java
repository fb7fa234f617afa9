package app.base;

import androidx.viewbinding.ViewBinding;

/**
 * The base of the app's screens that build their view from a ViewBinding.
 */
public abstract class AdActivity<VB extends ViewBinding> extends BaseActivity {

    public VB binding;

    public abstract VB createBinding();

    @Override
    protected void initLayout() {
        binding = createBinding();
        setContentView(binding.getRoot());
    }
}
