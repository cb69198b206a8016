/*
 * Abstract binding for the article detail screen in R.layout.activity_article_detail. It keeps
 * final references to a comment input, a send text view, a list and the swipe-to-refresh
 * container. Static inflate builds the tree and bind attaches to an existing one, while the
 * shorter overloads supply DataBindingUtil.getDefaultComponent() and forward to the longer forms.
 * A concrete subclass finds the views and passes them to the protected constructor.
 */
package com.evvevex.mxx.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evvevex.mxx.R;

/**
 * Typed holder for the views of R.layout.activity_article_detail. The root view has no public
 * field here.
 */
public abstract class ActivityArticleDetailBinding extends ViewDataBinding {
    @NonNull
    public final EditText etComment;
    /**
     * A RecyclerView shows nothing until an adapter and a layout manager are set on it, and this
     * binding sets neither.
     */
    @NonNull
    public final RecyclerView rvArticle;
    @NonNull
    public final SwipeRefreshLayout swipeArticle;
    @NonNull
    public final TextView tvSend;
    /**
     * Parameters follow field-name order, not layout order.
     */
    protected ActivityArticleDetailBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , EditText etComment
        , RecyclerView rvArticle
        , SwipeRefreshLayout swipeArticle
        , TextView tvSend
    ) {
        // _localFieldCount is the number of observed fields this binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        // Fields are final and assigned only here, so a binding keeps the same four views for its
        // whole life.
        this.etComment = etComment;
        this.rvArticle = rvArticle;
        this.swipeArticle = swipeArticle;
        this.tvSend = tvSend;
    }
    //static inflate
    @NonNull
    public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever was set on DataBindingUtil, and it is null if none was
        // set.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true the tree is added to root; with false, root is used only for
        // layout parameters.
        return android.databinding.DataBindingUtil.<ActivityArticleDetailBinding>inflate(inflater, R.layout.activity_article_detail, root, attachToRoot, bindingComponent);
    }
    //static inflate
    @NonNull
    public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Behaves like the two-argument inflate, with the default component filled in.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent.
        return android.databinding.DataBindingUtil.<ActivityArticleDetailBinding>inflate(inflater, R.layout.activity_article_detail, null, false, bindingComponent);
    }
    //static bind
    public static ActivityArticleDetailBinding bind(@NonNull View view) {
        // Passes the default component, so any binding adapters it supplies apply to this view.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static bind
    public static ActivityArticleDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose tag does not belong to activity_article_detail.
        return (ActivityArticleDetailBinding)bind(bindingComponent, view, R.layout.activity_article_detail);
    }
}
