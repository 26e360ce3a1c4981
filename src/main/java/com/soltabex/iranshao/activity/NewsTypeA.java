/*
 * Shows one news category as a header with a cover image, title and description taken from the
 * launching Intent, above a swipe-to-refresh list of that category's articles. The activity is the
 * view for an injected presenter. onCreate binds the views, reads the extras, attaches itself and
 * gives the presenter the category id, then requests the first load 500 ms later. The presenter
 * answers through showData, onError, loading, loadingMore and noMoreList. The items list is shared
 * with the inner adapter, which adds a footer row after the articles. Scrolling to the end asks
 * for more until noMoreList sets a flag, which a pull-to-refresh clears.
 */
package com.soltabex.iranshao.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.entities.NewsArticle;
import com.soltabex.iranshao.entities.NewsType;
import com.soltabex.iranshao.entities.WebViewConfig;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerNewsTypeArticleComponent;
import com.soltabex.iranshao.interfaces.NewsTypeBodyClickListener;
import com.soltabex.iranshao.mvp.presenters.NewsTypePresenter;
import com.soltabex.iranshao.mvp.views.NewsTypeView;
import com.soltabex.iranshao.utils.AppBarUtil;
import com.soltabex.iranshao.utils.ExceptionsHelper;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.utils.ViewUtils;
import com.soltabex.iranshao.viewholder.FootVH;
import com.soltabex.iranshao.viewholder.NewsTypeArticleBodyVH;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import javax.inject.Inject;

public class NewsTypeA extends BaseA
    implements SwipeRefreshLayout.OnRefreshListener, NewsTypeView {

  /**
   * Set when setupActivityComponent injects this activity. onCreate calls attachView and bindData
   * on it, so injection must have happened by then.
   */
  @Inject NewsTypePresenter presenter;

  @BindView(R.id.recyclerview) RecyclerView recyclerView;

  @BindView(R.id.swiperefreshlayout) SwipeRefreshLayout refresh;

  @BindView(R.id.headCover) SimpleDraweeView headCover;

  @BindView(R.id.headTitle) TextView headTitle;

  @BindView(R.id.headDesc) TextView headDesc;

  private String typeId;
  private String typeName;
  private String typeCover;
  private String typeDesc;

  private LinearLayoutManager layoutManger;
  private MyRecyclerViewAdapter adapter;
  private ArrayList<NewsArticle> items = new ArrayList<>();

  /**
   * noMoreList sets this and onRefresh clears it. While it is true, reaching the end of the list
   * no longer asks the presenter for more.
   */
  private boolean noMoreData = false;

  @Override protected void setupActivityComponent(AppComponent appComponent) {
    DaggerNewsTypeArticleComponent.builder().appComponent(appComponent).build().inject(this);
  }

  @Override protected void onResume() {
    super.onResume();
    MobclickAgent.onPageStart("NewsTypeA"); //统计页面
    MobclickAgent.onResume(this);
  }

  @Override protected void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd("NewsTypeA");
    MobclickAgent.onPause(this);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.news_type_a);
    // Binding has to come first, because initHead writes into the bound header views.
    ButterKnife.bind(this);

    // initHead must run before the app bar setup and bindData, because typeName and typeId stay
    // null until it reads the extras.
    initHead();
    AppBarUtil.initMDAppBar(this, typeName);

    presenter.attachView(NewsTypeA.this);
    presenter.bindData(typeId);

    initRefreshView();
    initRecyclerView();

    // The first request runs on the UI thread after a 500 ms delay, through the same initData that
    // a refresh and the network-error retry use.
    ViewUtils.runonUIDelay(this, () -> initData(), 500);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
  }

  private void initRefreshView() {
    refresh.setOnRefreshListener(this);
    refresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        this.finish();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  /**
   * Clearing the flag first lets paging at the list end work again once fresh data arrives.
   */
  @Override public void onRefresh() {
    noMoreData = false;
    initData();
  }

  private void initHead() {
    // A missing extra leaves its field null. The id is what the presenter receives in bindData.
    typeId = getIntent().getStringExtra("id");
    typeName = getIntent().getStringExtra("name");
    typeCover = getIntent().getStringExtra("cover");
    typeDesc = getIntent().getStringExtra("desc");

    headCover.setImageURI(typeCover);
    headTitle.setText(typeName);
    headDesc.setText(typeDesc);
  }

  /** -------------------------------------------- init data -------------------------------------------- **/

  private void initData() {
    presenter.newsType();
  }

  /**
   * This runs on each scroll state change rather than on every scroll offset. It requests the next
   * page only when ViewUtils reports the end was reached and noMoreData is still false.
   */
  private RecyclerView.OnScrollListener onScrollListener =
      new RecyclerView.OnScrollListener() {
        @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

          if (ViewUtils.isEndReached(recyclerView)) {
            if (!noMoreData) {
              presenter.onListEndReached();
            }
          }
        }
      };

  private void initRecyclerView() {

    layoutManger = new LinearLayoutManager(recyclerView.getContext());
    adapter = new MyRecyclerViewAdapter(this, new NewsTypeBodyClickListener() {

      @Override public void onClick(NewsArticle item, int position) {

        // A null article url is sent as an empty link, so the WebView screen always receives a
        // string.
        Router.toWebViewA(getThis(), WebViewConfig.builder().title("").id(item.id + "").come4(153)
            .link(item.url == null ? "" : item.url)
            .refer("Article")
            .canShare(false)
            .readState("1")
            .userSlug("").build());

        // The position is tracked as a string, next to the article title.
        SensorUtils.track(getThis(), "app_newsList_article_click", new String[] { "position", position + "" }, new String[] { "name", item.title });

      }

      @Override public void onTagClick(NewsArticle article) {
        // Opens a new screen of this same activity for the tapped article's category, passing the
        // four values that initHead reads back as extras.
        Router.toNewsTypeA(getThis(), article.category.id, article.category.name, article.category.cover, article.category.description);
      }
    });

    recyclerView.setLayoutManager(layoutManger);
    recyclerView.setAdapter(adapter);
    recyclerView.addOnScrollListener(onScrollListener);

    adapter.notifyDataSetChanged();
  }

  /** -------------------------------------------- RecyclerView -------------------------------------------- **/

  /* adapter */

  public class MyRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_BODY = 1;
    private static final int TYPE_FOOT = 2;

    private Context context;
    private NewsTypeBodyClickListener bodyClickListener;

    public MyRecyclerViewAdapter(Context context, NewsTypeBodyClickListener onItemViewClickListener) {
      this.context = context;
      this.bodyClickListener = onItemViewClickListener;

    }

    /**
     * The last position belongs to the footer, so null is returned there. Every other position
     * maps to the same index in items.
     */
    public Object getValueAt(int position) {
      return position == getItemCount() - 1 ? null : items.get(position);
    }

    /**
     * For example, with three articles getItemCount is 4, so position 3 is TYPE_FOOT and positions
     * 0 to 2 are TYPE_BODY.
     */
    @Override public int getItemViewType(int position) {
      return position == getItemCount() - 1 ? TYPE_FOOT : TYPE_BODY;
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      if (viewType == TYPE_BODY) {

        return new NewsTypeArticleBodyVH(
            LayoutInflater.from(context).inflate(R.layout.news_list_article_body_item, parent, false), bodyClickListener);

      } else if (viewType == TYPE_FOOT) {

        return new FootVH(LayoutInflater.from(context).inflate(R.layout.rv_footer, parent, false));

      }

      return null;
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      final int type = getItemViewType(position);
      if (type == TYPE_FOOT) {
        ((FootVH) viewHolder).foot.setVisibility(View.VISIBLE);
      } else if (type == TYPE_BODY) {
        ((NewsTypeArticleBodyVH) viewHolder).bindTo((NewsArticle) getValueAt(position));
      }
    }

    @Override public int getItemCount() {
      // An empty list gives zero rows, so the footer is hidden until at least one article exists.
      // Otherwise one extra row is added for the footer.
      return items.size() == 0 ? 0 : items.size() + 1;
    }
  }

  /** -------------------------------------------- NewsTypeView -------------------------------------------- **/

  @Override public void showData(NewsType head, ArrayList<NewsArticle> list) {
    // The spinner is stopped whatever the result, including when the list is null.
    refresh.setRefreshing(false);

    // Only a non-null empty list shows the empty message. A null list hides the error view and
    // leaves the current items untouched.
    if (list != null && list.size() == 0) {
      errorDataEmpty("没有新资讯");
    } else {
      errorViewHide();
    }

    if (list != null) {
      // Each non-null list replaces the whole contents rather than being appended.
      items.clear();
      items.addAll(list);
    }

    // bindData runs in onCreate before initRecyclerView creates the adapter, so this guard covers
    // results that arrive before then.
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
  }

  @Override public void onError(String error) {
    refresh.setRefreshing(false);

    // Only the no-network error shows a retry view, which reruns initData. Any other error just
    // stops the spinner.
    if (ExceptionsHelper.NET_NULL.equals(error)) {
      errorNetNull(() -> initData());
    }
  }

  @Override public void loading(boolean requesting) {
    refresh.setRefreshing(requesting);
  }

  @Override public void loadingMore(boolean requesting) {
    // This only shows a short notice and does not change the refresh spinner.
    Snackbar.make(recyclerView, "加载更多...", Snackbar.LENGTH_SHORT).show();
  }

  @Override public void noMoreList() {
    noMoreData = true;
    Snackbar.make(recyclerView, "已全部加载", Snackbar.LENGTH_SHORT).show();
  }
}
