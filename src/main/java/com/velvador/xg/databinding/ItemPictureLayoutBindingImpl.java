/*
 * Loads an image URL into an ImageView that is the whole layout. setImageUrl stores the URL, sets
 * dirty bit 0x1 and requests a rebind, and invalidateAll sets 0x2. executeBindings copies and
 * clears the flags under the lock. If either bit is set, it creates a GlideEngine and passes the
 * URL, the view and 20 to loadImage, so each pass with a set bit starts a fresh load.
 */
package com.velvador.xg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvador.xg.BR;
import com.velvador.xg.manager.GlideEngine;

/**
 * 根视图即 ivPicture（slot 0），imageUrl 变化时用 GlideEngine 加载
 */
public class ItemPictureLayoutBindingImpl extends ItemPictureLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null: the ImageView is the root and is placed by its tag.
        sViewsWithIds = null;
    }

    public ItemPictureLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 slot: the root, which is ivPicture.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemPictureLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root must be an ImageView; any other type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[0]
            );
        this.ivPicture.setTag(null);
        setRootTag(root);
        // Schedules a first pass, so loadImage is called once even before any URL is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the refresh bit, matched by the 0x3 mask like the setter's 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Defaults to true; false for any id other than imageUrl.
        boolean variableSet = true;
        // 6 = imageUrl
        if (BR.imageUrl == variableId) {
            setImageUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageUrl(@Nullable String ImageUrl) {
        // Assigned before flagging so the scheduled pass reads the new URL.
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            // OR keeps any pending invalidate bit.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this property before the image is reloaded.
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and cleared atomically; a setImageUrl arriving mid-pass triggers its
            // own rebind.
            mDirtyFlags = 0;
        }
        String imageUrl = mImageUrl;
        // Example: setImageUrl gives 0x1, and 0x1 & 0x3 = 0x1, so the image is requested. Setting
        // the same URL again also reloads it, because no comparison is made.
        if ((dirtyFlags & 0x3L) != 0) {
            // A new GlideEngine is obtained on every pass, and the URL is passed exactly as
            // stored.
            GlideEngine.createGlideEngine().loadImage(imageUrl, this.ivPicture, 20);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
