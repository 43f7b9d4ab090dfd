/*
 * Implements several unrelated single-method interfaces in one class, with the kind passed at
 * construction choosing the behaviour. onApplyWindowInsets copies the top status-bar or bottom
 * navigation-bar inset into the view's padding. dispatchEvent forwards to one lifecycle method of
 * an EventSink. configureSurface builds a Surface sized to a frame's view and hands it to the
 * frame's render call; it ignores kind.
 */
package app.media;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.context.FrameInfo;
import app.context.SurfaceConfigurer;
import camera.SurfaceCallback;
import com.cyrorio.cyravia.ui.common.StatusBarInsetLinearLayout;
import com.cyrorio.cyravia.ui.main.MainActivity;
import events.EventData;
import events.EventHandler;
import events.EventSink;
import kotlin.jvm.internal.Intrinsics;
import surface.SurfaceSetup;
import textfield.Mapper;

import java.util.List;

/**
 * 多种小回调的合集，按 {@code kind} 区分行为。
 *
 * <p>window inset 处理：
 * <ul>
 *   <li>{@code kind=0}：把状态栏(1)高度设为顶部 padding，并消费 inset。</li>
 *   <li>{@code kind=2}、{@code kind=4}：把状态栏(1)高度设为顶部 padding。</li>
 *   <li>{@code kind=3} 及其余未列出的值：把导航栏(2)高度设为底部 padding。</li>
 *   <li>{@code kind=5}、{@code kind=6}：原样返回 inset。</li>
 * </ul>
 * <p>事件分发：{@code kind=10..13} 分别调用开始/停止/更新/重置，其余调用释放。
 */
public final class InsetsHandler implements
        OnApplyWindowInsetsListener,
        SurfaceConfigurer,
        EventHandler,
        Mapper,
        SurfaceSetup{
    /**
     * One kind value selects the behavior for whichever listener method is called.
     */
    public final int kind;

    public InsetsHandler(int kind){
        this.kind = kind;
    }

    @Override
    public void configureSurface(FrameInfo frame) {
        // The texture is sized to the frame's view and detached from any GL context before being
        // wrapped in a Surface. Both surface and texture go to the SurfaceCallback, along with the
        // main-thread executor of the view's context.
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        surfaceTexture.setDefaultBufferSize(frame.view.getWidth(), frame.view.getHeight());
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        frame.render(surface, androidx.core.content.ContextCompat.getMainExecutor(frame.view.getContext()), new SurfaceCallback(surface, 0,
                surfaceTexture));
    }

    @Override
    public Object apply(Object objectLp){
        List lps = (List)objectLp;
        return null;
    }

    @Override
    public void dispatchEvent(EventSink e, EventData data, boolean handled) {
        // Kinds 10 to 13 pick start, stop, update or reset; every other kind, including the inset
        // kinds, releases.
        switch (kind){
            case 10:
                e.onStart(data);
                return;
            case 11:
                e.onStop(data);
                return;
            case 12:
                e.onUpdate(data);
                return;
            case 13:
                e.onReset();
                return;
            default:
                e.onRelease();
        }
    }


    @Override
    public WindowInsetsCompat onApplyWindowInsets(View bar, WindowInsetsCompat insets){
        switch (kind){
            case 0: {
                int insetType = StatusBarInsetLinearLayout.DEFAULT_INSET;
                Intrinsics.checkNotNullParameter(bar, "bar");
                // Only the top padding is replaced, keeping the view's other padding; returning
                // CONSUMED stops these insets from reaching child views.
                int top = insets.getInsets(1).top;
                bar.setPadding(bar.getPaddingLeft(), top, bar.getPaddingRight(), bar.getPaddingBottom());
                return WindowInsetsCompat.CONSUMED;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(bar, "v");
                // Same top padding as kind 0, but the insets are returned unchanged so children
                // still receive them.
                int paddingTop = insets.getInsets(1).top;
                bar.setPadding(bar.getPaddingLeft(), paddingTop, bar.getPaddingRight(), bar.getPaddingBottom());
                return insets;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(bar, "v");
                // Only the bottom padding changes, taken from inset type 2, the navigation bar per
                // the class comment.
                int bottom = insets.getInsets(2).bottom;
                bar.setPadding(bar.getPaddingLeft(), bar.getPaddingTop(), bar.getPaddingRight(), bottom);
                return insets;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(bar, "v");
                int marginTop = insets.getInsets(1).top;
                bar.setPadding(bar.getPaddingLeft(), marginTop, bar.getPaddingRight(), bar.getPaddingBottom());
                return insets;
            }
            // Returns the insets untouched and leaves padding alone.
            case 5:
                Intrinsics.checkNotNullParameter(bar, "<unused var>");
                return  insets;
            case 6: {
                final int paddingValue = MainActivity.INSET_CONSTANT;
                Intrinsics.checkNotNullParameter(bar, "<unused var>");
                return insets;
            }
            default: {
                int paddingBottom1 = MainActivity.INSET_CONSTANT;
                Intrinsics.checkNotNullParameter(bar, "view");
                // Kind 1, kinds above 6 and any other unlisted value land here and behave like
                // kind 3: bottom padding from the navigation-bar inset, insets passed on.
                int imeBottom = insets.getInsets(2).bottom;
                bar.setPadding(bar.getPaddingLeft(), bar.getPaddingTop(), bar.getPaddingRight(), imeBottom);
                return insets;
            }
        }
    }
}
