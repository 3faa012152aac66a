/*
 * Binds HomeFragment to its inflated layout: the constructor finds each view by id under the given
 * root, writes it into the matching fragment field, and attaches click listeners to nineteen views
 * that all forward to the fragment's single onViewClicked method. The binding keeps the fragment
 * and each clickable view so that unbind can reverse the work later. unbind clears every fragment
 * field it set, removes each listener and drops its own references, leaving no path from the views
 * back to the fragment. The constructor must run before the fragment touches any bound field, and
 * unbind may succeed only once per binding.
 */
package com.welnerix.appraisal_assistant.main.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.ibooker.ztextviewlib.MarqueeTextView;

import com.baidu.mapapi.map.TextureMapView;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.weight.CustomClassicsHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.relex.circleindicator.CircleIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills; it is non-null from construction until unbind, and
   * unbind uses its null value to reject a second call.
   */
  private HomeFragment target;

  /**
   * Clickable views are kept here as well as in the fragment because unbind nulls the fragment
   * fields first and still needs these references to remove the listeners; the nine rl views
   * further down have no fragment field at all, so these fields are their only handle.
   */
  private View ibSearchView;
  private View ibSearchMapView;
  private View ibAddView;
  private View llDzxView;
  private View llCkView;
  private View llDshView;
  private View lldcjView;
  private View tvHZDXView;
  private View tvDateRangeView;
  private View tvMonthView;
  private View rlCJView;
  private View rlDJView;
  private View rlCKView;
  private View rlZXView;
  private View rlCSView;
  private View rlFSView;
  private View rlZSView;
  private View rlDYView;
  private View rlGDView;

  /**
   * Must run on the main thread; source is the root whose hierarchy is searched by id, and every
   * lookup is required, so a missing id stops construction with an IllegalStateException whose
   * message includes the quoted description, leaving the fragment partly bound.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Only this view is stored as a plain View, so no type check or cast is needed.
    target.bar0View = Utils.findRequiredView(source, R.id.bar_0_view, "field 'bar0View'");
    // findRequiredViewAsType does the lookup and the class check in one call; a view of the wrong
    // class fails with the field name in the message instead of a bare ClassCastException later.
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    // Scratch variable reused for each view that needs both a field and a click listener, since
    // those cases take a lookup, a cast and a listener in separate steps.
    View view;
    // The description names both the field and the method, so a missing id reports everything that
    // depends on it.
    view = Utils.findRequiredView(source, R.id.ibSearch, "field 'ibSearch' and method 'onViewClicked'");
    // castView checks the found view against ImageButton before the fragment field is assigned.
    target.ibSearch = Utils.castView(view, R.id.ibSearch, "field 'ibSearch'", ImageButton.class);
    // Saved so unbind can detach the listener after the fragment field has been cleared.
    ibSearchView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous handled click has
    // been re-enabled on the main thread; that state is shared by all such listeners, so a quick
    // double tap across two of these views runs only one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener calls through the captured constructor parameter, not this.target, so
        // nulling the field in unbind would not stop it; that is why unbind also removes each
        // listener.
        target.onViewClicked(v);
      }
    });
    // Same lookup, cast, save and listener steps as ibSearch; every clickable view reaches the
    // same onViewClicked, which must tell them apart from the View it receives.
    view = Utils.findRequiredView(source, R.id.ibSearchMap, "field 'ibSearchMap' and method 'onViewClicked'");
    target.ibSearchMap = Utils.castView(view, R.id.ibSearchMap, "field 'ibSearchMap'", ImageButton.class);
    ibSearchMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Third header button, wired the same way as the two before it.
    view = Utils.findRequiredView(source, R.id.ibAdd, "field 'ibAdd' and method 'onViewClicked'");
    target.ibAdd = Utils.castView(view, R.id.ibAdd, "field 'ibAdd'", ImageButton.class);
    ibAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ibHome, mTvConfirm, mToolbar and mLayTitle are bound for use by the fragment but get no
    // listener here.
    target.ibHome = Utils.findRequiredViewAsType(source, R.id.ibHome, "field 'ibHome'", ImageButton.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mLayTitle = Utils.findRequiredViewAsType(source, R.id.mLayTitle, "field 'mLayTitle'", LinearLayout.class);
    // Clickable summary row; only the ll rows take clicks, while the lin containers bound below
    // are stored without a listener.
    view = Utils.findRequiredView(source, R.id.llDzx, "field 'llDzx' and method 'onViewClicked'");
    target.llDzx = Utils.castView(view, R.id.llDzx, "field 'llDzx'", LinearLayout.class);
    llDzxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCk, "field 'llCk' and method 'onViewClicked'");
    target.llCk = Utils.castView(view, R.id.llCk, "field 'llCk'", LinearLayout.class);
    llCkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain lookups placed between two clickable rows; the order has no effect on behaviour
    // because each lookup is independent.
    target.linCk = Utils.findRequiredViewAsType(source, R.id.linCk, "field 'linCk'", LinearLayout.class);
    target.linDcj = Utils.findRequiredViewAsType(source, R.id.linDcj, "field 'linDcj'", LinearLayout.class);
    target.linDsh = Utils.findRequiredViewAsType(source, R.id.linDsh, "field 'linDsh'", LinearLayout.class);
    target.tvDzxCount = Utils.findRequiredViewAsType(source, R.id.tvDzxCount, "field 'tvDzxCount'", TextView.class);
    target.tvCkCount = Utils.findRequiredViewAsType(source, R.id.tvCkCount, "field 'tvCkCount'", TextView.class);
    target.linDzx = Utils.findRequiredViewAsType(source, R.id.linDzx, "field 'linDzx'", LinearLayout.class);
    // Third clickable summary row, with its count view bound right after it.
    view = Utils.findRequiredView(source, R.id.llDsh, "field 'llDsh' and method 'onViewClicked'");
    target.llDsh = Utils.castView(view, R.id.llDsh, "field 'llDsh'", LinearLayout.class);
    llDshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDshCount = Utils.findRequiredViewAsType(source, R.id.tvDshCount, "field 'tvDshCount'", TextView.class);
    // Fourth clickable row; its id and field keep the lowercase spelling used in the layout.
    view = Utils.findRequiredView(source, R.id.lldcj, "field 'lldcj' and method 'onViewClicked'");
    target.lldcj = Utils.castView(view, R.id.lldcj, "field 'lldcj'", LinearLayout.class);
    lldcjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDcjCount = Utils.findRequiredViewAsType(source, R.id.tvDcjCount, "field 'tvDcjCount'", TextView.class);
    // tvDsfCount is bound here, but no clickable row with a matching name is wired in this
    // binding.
    target.tvDsfCount = Utils.findRequiredViewAsType(source, R.id.tvDsfCount, "field 'tvDsfCount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    // Clickable text view, bound both as a TextView field and as a click source.
    view = Utils.findRequiredView(source, R.id.tvHZDX, "field 'tvHZDX' and method 'onViewClicked'");
    target.tvHZDX = Utils.castView(view, R.id.tvHZDX, "field 'tvHZDX'", TextView.class);
    tvHZDXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Date range text also forwards its clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tvDateRange, "field 'tvDateRange' and method 'onViewClicked'");
    target.tvDateRange = Utils.castView(view, R.id.tvDateRange, "field 'tvDateRange'", TextView.class);
    tvDateRangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    // The message view must be a MarqueeTextView from the ztextviewlib library; a plain TextView
    // under this id would fail the class check.
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", MarqueeTextView.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.llButton, "field 'llButton'", LinearLayout.class);
    // Ten level images are bound one by one into separate fields; there is no array, so code that
    // walks them must name each field.
    target.ivLevel1 = Utils.findRequiredViewAsType(source, R.id.ivLevel1, "field 'ivLevel1'", ImageView.class);
    target.ivLevel2 = Utils.findRequiredViewAsType(source, R.id.ivLevel2, "field 'ivLevel2'", ImageView.class);
    target.ivLevel3 = Utils.findRequiredViewAsType(source, R.id.ivLevel3, "field 'ivLevel3'", ImageView.class);
    target.ivLevel4 = Utils.findRequiredViewAsType(source, R.id.ivLevel4, "field 'ivLevel4'", ImageView.class);
    target.ivLevel5 = Utils.findRequiredViewAsType(source, R.id.ivLevel5, "field 'ivLevel5'", ImageView.class);
    target.ivLevel6 = Utils.findRequiredViewAsType(source, R.id.ivLevel6, "field 'ivLevel6'", ImageView.class);
    target.ivLevel7 = Utils.findRequiredViewAsType(source, R.id.ivLevel7, "field 'ivLevel7'", ImageView.class);
    target.ivLevel8 = Utils.findRequiredViewAsType(source, R.id.ivLevel8, "field 'ivLevel8'", ImageView.class);
    target.ivLevel9 = Utils.findRequiredViewAsType(source, R.id.ivLevel9, "field 'ivLevel9'", ImageView.class);
    target.ivLevel10 = Utils.findRequiredViewAsType(source, R.id.ivLevel10, "field 'ivLevel10'", ImageView.class);
    // Category blocks follow, each with Count, Day, Percent, Commission and Level views in that
    // order, but the blocks vary: the ZX block has no Level view and is followed by tvYPLevel and
    // tvZPLevel, and the DY block has no Commission view.
    target.tvCJCount = Utils.findRequiredViewAsType(source, R.id.tvCJCount, "field 'tvCJCount'", TextView.class);
    target.tvCJDay = Utils.findRequiredViewAsType(source, R.id.tvCJDay, "field 'tvCJDay'", TextView.class);
    target.tvCJPercent = Utils.findRequiredViewAsType(source, R.id.tvCJPercent, "field 'tvCJPercent'", TextView.class);
    target.tvCJCommission = Utils.findRequiredViewAsType(source, R.id.tvCJCommission, "field 'tvCJCommission'", TextView.class);
    target.tvCJLevel = Utils.findRequiredViewAsType(source, R.id.tvCJLevel, "field 'tvCJLevel'", TextView.class);
    target.tvDJCount = Utils.findRequiredViewAsType(source, R.id.tvDJCount, "field 'tvDJCount'", TextView.class);
    target.tvDJDay = Utils.findRequiredViewAsType(source, R.id.tvDJDay, "field 'tvDJDay'", TextView.class);
    target.tvDJPercent = Utils.findRequiredViewAsType(source, R.id.tvDJPercent, "field 'tvDJPercent'", TextView.class);
    target.tvDJCommission = Utils.findRequiredViewAsType(source, R.id.tvDJCommission, "field 'tvDJCommission'", TextView.class);
    target.tvDJLevel = Utils.findRequiredViewAsType(source, R.id.tvDJLevel, "field 'tvDJLevel'", TextView.class);
    target.tvCKCount = Utils.findRequiredViewAsType(source, R.id.tvCKCount, "field 'tvCKCount'", TextView.class);
    target.tvCKDay = Utils.findRequiredViewAsType(source, R.id.tvCKDay, "field 'tvCKDay'", TextView.class);
    target.tvCKPercent = Utils.findRequiredViewAsType(source, R.id.tvCKPercent, "field 'tvCKPercent'", TextView.class);
    target.tvCKCommission = Utils.findRequiredViewAsType(source, R.id.tvCKCommission, "field 'tvCKCommission'", TextView.class);
    target.tvCKLevel = Utils.findRequiredViewAsType(source, R.id.tvCKLevel, "field 'tvCKLevel'", TextView.class);
    target.tvZXCount = Utils.findRequiredViewAsType(source, R.id.tvZXCount, "field 'tvZXCount'", TextView.class);
    target.tvZXDay = Utils.findRequiredViewAsType(source, R.id.tvZXDay, "field 'tvZXDay'", TextView.class);
    target.tvZXPercent = Utils.findRequiredViewAsType(source, R.id.tvZXPercent, "field 'tvZXPercent'", TextView.class);
    target.tvZXCommission = Utils.findRequiredViewAsType(source, R.id.tvZXCommission, "field 'tvZXCommission'", TextView.class);
    // Two level views with no matching Count, Day, Percent or Commission views in this binding;
    // they line up with the Yp and Zp progress bars bound further down.
    target.tvYPLevel = Utils.findRequiredViewAsType(source, R.id.tvYPLevel, "field 'tvYPLevel'", TextView.class);
    target.tvZPLevel = Utils.findRequiredViewAsType(source, R.id.tvZPLevel, "field 'tvZPLevel'", TextView.class);
    target.tvCSCount = Utils.findRequiredViewAsType(source, R.id.tvCSCount, "field 'tvCSCount'", TextView.class);
    target.tvCSDay = Utils.findRequiredViewAsType(source, R.id.tvCSDay, "field 'tvCSDay'", TextView.class);
    target.tvCSPercent = Utils.findRequiredViewAsType(source, R.id.tvCSPercent, "field 'tvCSPercent'", TextView.class);
    target.tvCSCommission = Utils.findRequiredViewAsType(source, R.id.tvCSCommission, "field 'tvCSCommission'", TextView.class);
    target.tvCSLevel = Utils.findRequiredViewAsType(source, R.id.tvCSLevel, "field 'tvCSLevel'", TextView.class);
    target.tvFSCount = Utils.findRequiredViewAsType(source, R.id.tvFSCount, "field 'tvFSCount'", TextView.class);
    target.tvFSDay = Utils.findRequiredViewAsType(source, R.id.tvFSDay, "field 'tvFSDay'", TextView.class);
    target.tvFSPercent = Utils.findRequiredViewAsType(source, R.id.tvFSPercent, "field 'tvFSPercent'", TextView.class);
    target.tvFSCommission = Utils.findRequiredViewAsType(source, R.id.tvFSCommission, "field 'tvFSCommission'", TextView.class);
    target.tvFSLevel = Utils.findRequiredViewAsType(source, R.id.tvFSLevel, "field 'tvFSLevel'", TextView.class);
    target.tvZSCount = Utils.findRequiredViewAsType(source, R.id.tvZSCount, "field 'tvZSCount'", TextView.class);
    target.tvZSDay = Utils.findRequiredViewAsType(source, R.id.tvZSDay, "field 'tvZSDay'", TextView.class);
    target.tvZSPercent = Utils.findRequiredViewAsType(source, R.id.tvZSPercent, "field 'tvZSPercent'", TextView.class);
    target.tvZSCommission = Utils.findRequiredViewAsType(source, R.id.tvZSCommission, "field 'tvZSCommission'", TextView.class);
    target.tvZSLevel = Utils.findRequiredViewAsType(source, R.id.tvZSLevel, "field 'tvZSLevel'", TextView.class);
    target.tvDYCount = Utils.findRequiredViewAsType(source, R.id.tvDYCount, "field 'tvDYCount'", TextView.class);
    target.tvDYDay = Utils.findRequiredViewAsType(source, R.id.tvDYDay, "field 'tvDYDay'", TextView.class);
    target.tvDYPercent = Utils.findRequiredViewAsType(source, R.id.tvDYPercent, "field 'tvDYPercent'", TextView.class);
    target.tvDYLevel = Utils.findRequiredViewAsType(source, R.id.tvDYLevel, "field 'tvDYLevel'", TextView.class);
    target.tvGDCount = Utils.findRequiredViewAsType(source, R.id.tvGDCount, "field 'tvGDCount'", TextView.class);
    target.tvGDDay = Utils.findRequiredViewAsType(source, R.id.tvGDDay, "field 'tvGDDay'", TextView.class);
    target.tvGDPercent = Utils.findRequiredViewAsType(source, R.id.tvGDPercent, "field 'tvGDPercent'", TextView.class);
    target.tvGDCommission = Utils.findRequiredViewAsType(source, R.id.tvGDCommission, "field 'tvGDCommission'", TextView.class);
    target.tvGDLevel = Utils.findRequiredViewAsType(source, R.id.tvGDLevel, "field 'tvGDLevel'", TextView.class);
    // Sign date and the work time views below are bound for display only.
    target.tvSignDate = Utils.findRequiredViewAsType(source, R.id.tvSignDate, "field 'tvSignDate'", TextView.class);
    // Pull-to-refresh container and its header; the header must be the app's CustomClassicsHeader
    // class or the lookup fails.
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.mSmartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.mSmartRefreshHead = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshHead, "field 'mSmartRefreshHead'", CustomClassicsHeader.class);
    target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tvWorkTime, "field 'tvWorkTime'", TextView.class);
    target.tvWorkOffTime = Utils.findRequiredViewAsType(source, R.id.tvWorkOffTime, "field 'tvWorkOffTime'", TextView.class);
    // Pager and its CircleIndicator are bound separately; linking them is left to the fragment.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    // Month selector, the last clickable view that also has a fragment field.
    view = Utils.findRequiredView(source, R.id.tvMonth, "field 'tvMonth' and method 'onViewClicked'");
    target.tvMonth = Utils.castView(view, R.id.tvMonth, "field 'tvMonth'", TextView.class);
    tvMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHomeTitle = Utils.findRequiredViewAsType(source, R.id.tvHomeTitle, "field 'tvHomeTitle'", TextView.class);
    // Progress bar ids use snake case such as pro_cj while the fields use camel case; there are
    // ten bars, including Yp and Zp and excluding Zx, so they do not map one to one onto the
    // category blocks above.
    target.progressBarCj = Utils.findRequiredViewAsType(source, R.id.pro_cj, "field 'progressBarCj'", ProgressBar.class);
    target.progressBarDj = Utils.findRequiredViewAsType(source, R.id.pro_dj, "field 'progressBarDj'", ProgressBar.class);
    target.progressBarCk = Utils.findRequiredViewAsType(source, R.id.pro_ck, "field 'progressBarCk'", ProgressBar.class);
    target.progressBarYp = Utils.findRequiredViewAsType(source, R.id.pro_yp, "field 'progressBarYp'", ProgressBar.class);
    target.progressBarZp = Utils.findRequiredViewAsType(source, R.id.pro_zp, "field 'progressBarZp'", ProgressBar.class);
    target.progressBarCs = Utils.findRequiredViewAsType(source, R.id.pro_cs, "field 'progressBarCs'", ProgressBar.class);
    target.progressBarFs = Utils.findRequiredViewAsType(source, R.id.pro_fs, "field 'progressBarFs'", ProgressBar.class);
    target.progressBarZs = Utils.findRequiredViewAsType(source, R.id.pro_zs, "field 'progressBarZs'", ProgressBar.class);
    target.progressBarDy = Utils.findRequiredViewAsType(source, R.id.pro_dy, "field 'progressBarDy'", ProgressBar.class);
    target.progressBarGd = Utils.findRequiredViewAsType(source, R.id.pro_gd, "field 'progressBarGd'", ProgressBar.class);
    // Baidu TextureMapView is only looked up here; its lifecycle callbacks are not forwarded by
    // this binding.
    target.textureMapView = Utils.findRequiredViewAsType(source, R.id.textureMapView, "field 'textureMapView'", TextureMapView.class);
    target.linHead = Utils.findRequiredViewAsType(source, R.id.lin_head, "field 'linHead'", LinearLayout.class);
    target.linKq = Utils.findRequiredViewAsType(source, R.id.lin_kq, "field 'linKq'", LinearLayout.class);
    // frame_map keeps its snake case name as a field, unlike the other fields.
    target.frame_map = Utils.findRequiredViewAsType(source, R.id.frame_map, "field 'frame_map'", FrameLayout.class);
    // The rl views are bound for clicks only: the description names just the method, no fragment
    // field is set, and rlCJView is the only reference kept.
    view = Utils.findRequiredView(source, R.id.rlCJ, "method 'onViewClicked'");
    rlCJView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same click-only wiring as rlCJ; the nine rl containers differ only by id.
    view = Utils.findRequiredView(source, R.id.rlDJ, "method 'onViewClicked'");
    rlDJView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCK, "method 'onViewClicked'");
    rlCKView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlZX, "method 'onViewClicked'");
    rlZXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCS, "method 'onViewClicked'");
    rlCSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlFS, "method 'onViewClicked'");
    rlFSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlZS, "method 'onViewClicked'");
    rlZSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlDY, "method 'onViewClicked'");
    rlDYView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last rl container; after this line all nineteen listeners are attached and every required
    // view has been found.
    view = Utils.findRequiredView(source, R.id.rlGD, "method 'onViewClicked'");
    rlGDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the fragment's fields are walked.
    HomeFragment target = this.target;
    // A second unbind finds the field already null and throws, so callers must track whether
    // unbinding has happened.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first marks the binding as spent even if a later step were to throw.
    this.target = null;

    // Each field the constructor set is nulled so the fragment no longer holds views once they are
    // discarded; the rl containers never had fields, so they do not appear in this list.
    target.bar0View = null;
    target.mIvTitle = null;
    target.mTvTitle = null;
    target.ibSearch = null;
    target.ibSearchMap = null;
    target.ibAdd = null;
    target.ibHome = null;
    target.mTvConfirm = null;
    target.mToolbar = null;
    target.mLayTitle = null;
    target.llDzx = null;
    target.llCk = null;
    target.linCk = null;
    target.linDcj = null;
    target.linDsh = null;
    target.tvDzxCount = null;
    target.tvCkCount = null;
    target.linDzx = null;
    target.llDsh = null;
    target.tvDshCount = null;
    target.lldcj = null;
    target.tvDcjCount = null;
    target.tvDsfCount = null;
    target.tvTime = null;
    target.tvHZDX = null;
    target.tvDateRange = null;
    target.llTitle = null;
    target.tvMessage = null;
    target.llButton = null;
    target.ivLevel1 = null;
    target.ivLevel2 = null;
    target.ivLevel3 = null;
    target.ivLevel4 = null;
    target.ivLevel5 = null;
    target.ivLevel6 = null;
    target.ivLevel7 = null;
    target.ivLevel8 = null;
    target.ivLevel9 = null;
    target.ivLevel10 = null;
    target.tvCJCount = null;
    target.tvCJDay = null;
    target.tvCJPercent = null;
    target.tvCJCommission = null;
    target.tvCJLevel = null;
    target.tvDJCount = null;
    target.tvDJDay = null;
    target.tvDJPercent = null;
    target.tvDJCommission = null;
    target.tvDJLevel = null;
    target.tvCKCount = null;
    target.tvCKDay = null;
    target.tvCKPercent = null;
    target.tvCKCommission = null;
    target.tvCKLevel = null;
    target.tvZXCount = null;
    target.tvZXDay = null;
    target.tvZXPercent = null;
    target.tvZXCommission = null;
    target.tvYPLevel = null;
    target.tvZPLevel = null;
    target.tvCSCount = null;
    target.tvCSDay = null;
    target.tvCSPercent = null;
    target.tvCSCommission = null;
    target.tvCSLevel = null;
    target.tvFSCount = null;
    target.tvFSDay = null;
    target.tvFSPercent = null;
    target.tvFSCommission = null;
    target.tvFSLevel = null;
    target.tvZSCount = null;
    target.tvZSDay = null;
    target.tvZSPercent = null;
    target.tvZSCommission = null;
    target.tvZSLevel = null;
    target.tvDYCount = null;
    target.tvDYDay = null;
    target.tvDYPercent = null;
    target.tvDYLevel = null;
    target.tvGDCount = null;
    target.tvGDDay = null;
    target.tvGDPercent = null;
    target.tvGDCommission = null;
    target.tvGDLevel = null;
    target.tvSignDate = null;
    target.mSmartRefresh = null;
    target.mSmartRefreshHead = null;
    target.tvWorkTime = null;
    target.tvWorkOffTime = null;
    target.viewpager = null;
    target.indicator = null;
    target.tvMonth = null;
    target.tvHomeTitle = null;
    target.progressBarCj = null;
    target.progressBarDj = null;
    target.progressBarCk = null;
    target.progressBarYp = null;
    target.progressBarZp = null;
    target.progressBarCs = null;
    target.progressBarFs = null;
    target.progressBarZs = null;
    target.progressBarDy = null;
    target.progressBarGd = null;
    target.textureMapView = null;
    target.linHead = null;
    target.linKq = null;
    target.frame_map = null;

    // Listeners are removed through the binding's own references because the fragment fields are
    // already null; removing them breaks the view to listener to fragment chain that the captured
    // target parameter would otherwise keep alive.
    ibSearchView.setOnClickListener(null);
    ibSearchView = null;
    ibSearchMapView.setOnClickListener(null);
    ibSearchMapView = null;
    ibAddView.setOnClickListener(null);
    ibAddView = null;
    llDzxView.setOnClickListener(null);
    llDzxView = null;
    llCkView.setOnClickListener(null);
    llCkView = null;
    llDshView.setOnClickListener(null);
    llDshView = null;
    lldcjView.setOnClickListener(null);
    lldcjView = null;
    tvHZDXView.setOnClickListener(null);
    tvHZDXView = null;
    tvDateRangeView.setOnClickListener(null);
    tvDateRangeView = null;
    // tvMonth had both a fragment field and a listener, so it is cleared in both lists.
    tvMonthView.setOnClickListener(null);
    tvMonthView = null;
    // The rl containers are released only here, since this binding held their only references.
    rlCJView.setOnClickListener(null);
    rlCJView = null;
    rlDJView.setOnClickListener(null);
    rlDJView = null;
    rlCKView.setOnClickListener(null);
    rlCKView = null;
    rlZXView.setOnClickListener(null);
    rlZXView = null;
    rlCSView.setOnClickListener(null);
    rlCSView = null;
    rlFSView.setOnClickListener(null);
    rlFSView = null;
    rlZSView.setOnClickListener(null);
    rlZSView = null;
    rlDYView.setOnClickListener(null);
    rlDYView = null;
    rlGDView.setOnClickListener(null);
    // After this point the binding holds neither the fragment nor any view.
    rlGDView = null;
  }
}
