/*
 * Holds either a pending thumbnail reload, layout-solver state, or a file's metadata, depending on
 * which constructor ran. As a reload callback, a() re-checks the image view's tag and forwards the
 * stored arguments to ImageLoader.loadImageAsync. As solver state, solveLayout rebuilds the run
 * list and the groups of connected runs. resolveWidgets and resolveDimensions then measure
 * children through applyMeasure, and computeOffset takes the largest extent over the groups. As
 * metadata, the fields are formatted by toString.
 */
package app.media;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.cyrorio.cyravia.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * One type serves three roles chosen by kind, and the untyped fields hold different things in
 * each role. Every method casts the fields for its own role, so calling it on an instance of
 * another kind can fail with ClassCastException.
 */
public final class FileMetadata implements F1.j {
    // Selects the role of this instance: 0 thumbnail reload callback, 1 layout dependency graph, 2 file metadata.
    public int kind;
    /**
     * In the solver role, target is the container whose two runs seed the groups, and byteCount is
     * the layout whose children yield runs. createdAt is the run list, extras the group list,
     * lastModifiedAt the measurer and lastAccessedAt the shared measure object.
     */
    public Object target;
    public Serializable createdAt;
    public Object byteCount;
    public Object extras;
    public Object lastModifiedAt;
    public Object lastAccessedAt;
    public boolean isRegularFile;
    public boolean isDirectory;

    /**
     * Reload-callback role; kind keeps its default 0. Arguments land in fields by position, not by
     * name: tag goes to createdAt, view to byteCount, placeholder to extras, url to lastModifiedAt
     * and key to lastAccessedAt. The thumbnail and cached flags go to isRegularFile and
     * isDirectory, while target is only used for the tag check.
     */
    public FileMetadata(ImageView target, String tag, ImageView view, Drawable placeholder, String url, String key, boolean thumbnail, boolean cached) {
        this.target = target;
        this.createdAt = tag;
        this.byteCount = view;
        this.extras = placeholder;
        this.lastModifiedAt = url;
        this.lastAccessedAt = key;
        this.isRegularFile = thumbnail;
        this.isDirectory = cached;
    }

    @Override
    public void a() {
        ImageView imageView = (ImageView) this.target;
        // The reload happens only while the target's tag under R.id.tag_thumb_barcode still equals
        // the stored tag, so a view that has since been given another tag is left alone;
        // Intrinsics.areEqual treats two nulls as equal.
        if (Intrinsics.areEqual(imageView.getTag(R.id.tag_thumb_barcode), (String) this.createdAt)) {
            ImageLoader.loadImageAsync((Drawable) this.extras, (ImageView) this.byteCount, (String) this.lastModifiedAt, (String) this.lastAccessedAt, this.isRegularFile, this.isDirectory);
        }
    }

    public FileMetadata(boolean isRegularFile, boolean isDirectory, okio.Path target, Long byteCount, Long createdAt, Long lastModifiedAt, Long lastAccessedAt) {
        // Passes l5.t_2.a as extras; toString calls isEmpty on extras, so the value must not be
        // null.
        this(isRegularFile, isDirectory, target, byteCount, createdAt, lastModifiedAt, lastAccessedAt, l5.t_2.a);
    }

    /**
     * Solver role. Every field besides kind stays null or false here, and solveLayout,
     * applyMeasure and the other solver methods cast them, so they must be filled in before those
     * calls.
     */
    public FileMetadata() {
        this.kind = 1;
    }

    /**
     * Depth-first walk that puts the node's run and every run reachable from it into one a0.j. A
     * run whose c is already set ends the walk, which stops cycles and keeps each run in a single
     * group, and the container's own two runs are never added. With group null, a new group whose
     * a is this run is appended to groups. Example: if R's start lists a node of S in k and S's
     * end lists R's node in l, calling with R and null yields one group with b = [R, S].
     */
    public void collectGroup(a0.e node, int orientation, ArrayList groups, a0.j group) {
        a0.l_2 run = node.d;
        a0.j runGroup = run.c;
        a0.e end = run.i;
        a0.e start = run.h;
        if (runGroup != null) {
            return;
        }
        Z.d_2 container = (Z.e) this.target;
        if (run == container.d || run == container.e_3) {
            return;
        }
        if (group == null) {
            group = new a0.j();
            group.a = null;
            group.b = new ArrayList();
            group.a = run;
            groups.add(group);
        }
        run.c = group;
        group.b.add(run);
        // k of both ends is followed first, recursing only into a0.e entries; other dependent
        // types there are skipped.
        Iterator it = start.k.iterator();
        while (it.hasNext()) {
            a0.d_2 dependent = (a0.d_2) it.next();
            if (dependent instanceof a0.e) {
                collectGroup((a0.e) dependent, orientation, groups, group);
            }
        }
        Iterator it2 = end.k.iterator();
        while (it2.hasNext()) {
            a0.d_2 dependent = (a0.d_2) it2.next();
            if (dependent instanceof a0.e) {
                collectGroup((a0.e) dependent, orientation, groups, group);
            }
        }
        // On axis 1, an a0.k_2 run also links through the node in its own k field, walked in both
        // directions like the two ends.
        if (orientation == 1 && (run instanceof a0.k_2)) {
            Iterator it3 = ((a0.k_2) run).k.k.iterator();
            while (it3.hasNext()) {
                a0.d_2 dependent = (a0.d_2) it3.next();
                if (dependent instanceof a0.e) {
                    collectGroup((a0.e) dependent, orientation, groups, group);
                }
            }
        }
        // Entries of l are cast to a0.e without a check, so any other type stored there throws
        // ClassCastException.
        Iterator it4 = start.l.iterator();
        while (it4.hasNext()) {
            collectGroup((a0.e) it4.next(), orientation, groups, group);
        }
        Iterator it5 = end.l.iterator();
        while (it5.hasNext()) {
            collectGroup((a0.e) it5.next(), orientation, groups, group);
        }
        if (orientation == 1 && (run instanceof a0.k_2)) {
            Iterator it6 = ((a0.k_2) run).k.l.iterator();
            while (it6.hasNext()) {
                collectGroup((a0.e) it6.next(), orientation, groups, group);
            }
        }
    }

    /**
     * First measuring pass over the container's children. Each widget's c0 pair and match modes
     * j_2 and k are adjusted, copied onto its two runs, and the widget is measured wherever its
     * size can be derived. Measured widgets get a = true; the rest are left for resolveDimensions,
     * which only visits widgets whose a is false.
     */
    public void resolveWidgets(Z.e container) {
        int[] containerBehaviour = container.c0;
        Iterator it = container.d0.iterator();
        while (it.hasNext()) {
            Z.d_2 widget = (Z.d_2) it.next();
            int[] behaviour = widget.c0;
            Z.c_2[] anchors = widget.F;
            Z.c_2 bottom = widget.A_3;
            Z.c_2 top = widget.y;
            Z.c_2 right = widget.z;
            Z.c_2 left = widget.x;
            a0.l_2 verticalRun = widget.e_3;
            a0.l_2 horizontalRun = widget.d;
            int horizontal = behaviour[0];
            int vertical = behaviour[1];
            int visibility = widget.V;
            // A V of 8 marks the widget done without measuring it.
            if (visibility == 8) {
                widget.a = true;
            } else {
                // A fractional o or r with behaviour 3 switches the match mode to 2, which later
                // sizes the widget from the container: o of 0.5 on a container 300 wide gives
                // (int)(150 + 0.5) = 150.
                if (widget.o < 1.0f && horizontal == 3) {
                    widget.j_2 = 2;
                }
                if (widget.r < 1.0f && vertical == 3) {
                    widget.k = 2;
                }
                // A positive L gives mode 3 to the side with behaviour 3 when the other side has
                // behaviour 1 or 2; when both sides are 3, only modes still at 0 become 3.
                if (widget.L > 0.0f) {
                    if (horizontal == 3 && (vertical == 2 || vertical == 1)) {
                        widget.j_2 = 3;
                    } else if (vertical == 3 && (horizontal == 2 || horizontal == 1)) {
                        widget.k = 3;
                    } else if (horizontal == 3 && vertical == 3) {
                        if (widget.j_2 == 0) {
                            widget.j_2 = 3;
                        }
                        if (widget.k == 0) {
                            widget.k = 3;
                        }
                    }
                }
                // Mode 1 with behaviour 3 needs both opposite anchors connected; if either d is
                // null, that side falls back to behaviour 2.
                if (horizontal == 3 && widget.j_2 == 1 && (left.d == null || right.d == null)) {
                    horizontal = 2;
                }
                if (vertical == 3 && widget.k == 1 && (top.d == null || bottom.d == null)) {
                    vertical = 2;
                }
                // The runs receive the adjusted behaviour, while the widget's c0 keeps its
                // original values.
                horizontalRun.d = horizontal;
                horizontalRun.a = widget.j_2;
                verticalRun.d = vertical;
                verticalRun.a = widget.k;
                // Both sides in 1, 2 or 4 are measured right away, and 4 becomes 1 with the
                // container size minus both anchor margins: container.l() 400 with margins 16 and
                // 8 gives width 376.
                if ((horizontal == 4 || horizontal == 1 || horizontal == 2) && (vertical == 4 || vertical == 1 || vertical == 2)) {
                    int width = widget.l();
                    if (horizontal == 4) {
                        width = (container.l() - left.e) - right.e;
                        horizontal = 1;
                    }
                    int height = widget.i();
                    if (vertical == 4) {
                        height = (container.i() - top.e) - bottom.e;
                        vertical = 1;
                    }
                    applyMeasure(horizontal, width, vertical, height, widget);
                    // The measured sizes go to the dimension nodes through d, and the widget is
                    // marked done.
                    horizontalRun.e_3.d(widget.l());
                    verticalRun.e_3.d(widget.i());
                    widget.a = true;
                } else {
                    if (horizontal == 3 && (vertical == 2 || vertical == 1)) {
                        // Mode 3 derives width from height and L. If the height side has behaviour
                        // 2, the widget is first measured with both sides 2; then width =
                        // (int)(height × L + 0.5), so height 100 with L 1.5 gives 150.
                        if (widget.j_2 == 3) {
                            if (vertical == 2) {
                                applyMeasure(2, 0, 2, 0, widget);
                            }
                            int height = widget.i();
                            applyMeasure(1, (int) ((height * widget.L) + 0.5f), 1, height, widget);
                            horizontalRun.e_3.d(widget.l());
                            verticalRun.e_3.d(widget.i());
                            widget.a = true;
                        } else if (widget.j_2 == 1) {
                            applyMeasure(2, 0, vertical, 0, widget);
                            horizontalRun.e_3.m = widget.l();
                        } else if (widget.j_2 == 2) {
                            // Mode 2 applies only when the container's own horizontal behaviour is
                            // 1 or 4; otherwise nothing happens for this side here.
                            if (containerBehaviour[0] == 1 || containerBehaviour[0] == 4) {
                                applyMeasure(1, (int) ((container.l() * widget.o) + 0.5f), vertical, widget.i(), widget);
                                horizontalRun.e_3.d(widget.l());
                                verticalRun.e_3.d(widget.i());
                                widget.a = true;
                            }
                        } else if (anchors[0].d == null || anchors[1].d == null) {
                            applyMeasure(2, 0, vertical, 0, widget);
                            horizontalRun.e_3.d(widget.l());
                            verticalRun.e_3.d(widget.i());
                            widget.a = true;
                        }
                    }
                    if (vertical == 3 && (horizontal == 2 || horizontal == 1)) {
                        if (widget.k == 3) {
                            if (horizontal == 2) {
                                applyMeasure(2, 0, 2, 0, widget);
                            }
                            int width = widget.l();
                            float ratio = widget.L;
                            // An M of -1 inverts the ratio: width 200 with L 2 gives height
                            // (int)(200 × 0.5 + 0.5) = 100.
                            if (widget.M == -1) {
                                ratio = 1.0f / ratio;
                            }
                            applyMeasure(1, width, 1, (int) ((width * ratio) + 0.5f), widget);
                            horizontalRun.e_3.d(widget.l());
                            verticalRun.e_3.d(widget.i());
                            widget.a = true;
                        } else if (widget.k == 1) {
                            applyMeasure(horizontal, 0, 2, 0, widget);
                            verticalRun.e_3.m = widget.i();
                        } else if (widget.k == 2) {
                            if (containerBehaviour[1] == 1 || containerBehaviour[1] == 4) {
                                applyMeasure(horizontal, widget.l(), 1, (int) ((container.i() * widget.r) + 0.5f), widget);
                                horizontalRun.e_3.d(widget.l());
                                verticalRun.e_3.d(widget.i());
                                widget.a = true;
                            }
                        } else if (anchors[2].d == null || anchors[3].d == null) {
                            applyMeasure(2, 0, vertical, 0, widget);
                            horizontalRun.e_3.d(widget.l());
                            verticalRun.e_3.d(widget.i());
                            widget.a = true;
                        }
                    }
                    if (horizontal == 3 && vertical == 3) {
                        // If either mode is 1, the else branch measures both sides with behaviour
                        // 2 and stores only m. With both modes 2 and container behaviour 1, both
                        // sizes come from the container scaled by o and r.
                        if (widget.j_2 != 1 && widget.k != 1) {
                            if (widget.k == 2 && widget.j_2 == 2 && (containerBehaviour[0] == 1 || containerBehaviour[0] == 1)) {
                                if (containerBehaviour[1] == 1 || containerBehaviour[1] == 1) {
                                    applyMeasure(1, (int) ((container.l() * widget.o) + 0.5f), 1, (int) ((container.i() * widget.r) + 0.5f), widget);
                                    horizontalRun.e_3.d(widget.l());
                                    verticalRun.e_3.d(widget.i());
                                    widget.a = true;
                                }
                            }
                        } else {
                            applyMeasure(2, 0, 2, 0, widget);
                            horizontalRun.e_3.m = widget.l();
                            verticalRun.e_3.m = widget.i();
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the run list from byteCount's children, then the groups from target's two runs. d()
     * is called only after every run in the list has been reset by f(), and it is skipped for runs
     * whose widget b is the layout itself.
     */
    public void solveLayout() {
        Z.e container = (Z.e) this.target;
        ArrayList groups = (ArrayList) this.extras;
        ArrayList runs = (ArrayList) this.createdAt;
        runs.clear();
        Z.e layout = (Z.e) this.byteCount;
        a0.l_2 horizontalRun = layout.d;
        horizontalRun.f();
        a0.k_2 verticalRun = layout.e_3;
        verticalRun.f();
        runs.add(layout.d);
        runs.add(verticalRun);
        HashSet chainRuns = null;
        Iterator it = layout.d0.iterator();
        while (it.hasNext()) {
            Z.d_2 widget = (Z.d_2) it.next();
            // A Z.h_2 widget gets a fresh a0.g_2 run on every call, taking f from h0. Its own d
            // and e_3 are reset but not added to runs, so they get no d() call here.
            if (widget instanceof Z.h_2) {
                a0.l_2 guidelineRun = new a0.g_2(widget);
                widget.d.f();
                widget.e_3.f();
                guidelineRun.f = ((Z.h_2) widget).h0;
                runs.add(guidelineRun);
            } else {
                // q() and r() decide per axis whether the widget contributes its shared a0.c_2,
                // created once and kept in b or c, or its plain axis run.
                if (widget.q()) {
                    if (widget.b == null) {
                        widget.b = new a0.c_2(widget, 0);
                    }
                    // The set puts each run into runs at most once. Its contents are
                    // appended after all other runs, in HashSet iteration order.
                    if (chainRuns == null) {
                        chainRuns = new HashSet();
                    }
                    chainRuns.add(widget.b);
                } else {
                    runs.add(widget.d);
                }
                if (widget.r()) {
                    if (widget.c == null) {
                        widget.c = new a0.c_2(widget, 1);
                    }
                    if (chainRuns == null) {
                        chainRuns = new HashSet();
                    }
                    chainRuns.add(widget.c);
                } else {
                    runs.add(widget.e_3);
                }
                // Z.i widgets add one more a0.h_2 run, built anew on each call, after their axis
                // runs.
                if (widget instanceof Z.i) {
                    runs.add(new a0.h_2(widget));
                }
            }
        }
        if (chainRuns != null) {
            runs.addAll(chainRuns);
        }
        Iterator it2 = runs.iterator();
        while (it2.hasNext()) {
            ((a0.l_2) it2.next()).f();
        }
        Iterator it3 = runs.iterator();
        while (it3.hasNext()) {
            a0.l_2 run = (a0.l_2) it3.next();
            if (run.b != layout) {
                run.d();
            }
        }
        // Groups are rebuilt from scratch, horizontal first with orientation 0, then vertical with
        // 1. collectGroup skips runs already grouped, so a run reachable from both sides stays in
        // the group that reached it first.
        groups.clear();
        collectSide(container.d, 0, groups);
        collectSide(container.e_3, 1, groups);
        this.isRegularFile = false;
    }

    /**
     * Returns the largest extent over all groups for one axis, starting from 0, so an empty group
     * list gives 0 and negative offsets never win. Each group is judged by its first run a: a
     * chain run counts when its f equals orientation, otherwise axis 0 needs an a0.i run and axis
     * 1 an a0.k_2, and other runs add 0. The long result is narrowed to int at the end.
     */
    public int computeOffset(Z.e container, int orientation) {
        ArrayList groups = (ArrayList) this.extras;
        int size = groups.size();
        long result = 0;
        for (int index = 0; index < size; index++) {
            a0.l_2 run = ((a0.j) groups.get(index)).a;
            long offset;
            if (!(run instanceof a0.c_2 ? ((a0.c_2) run).f == orientation : orientation == 0 ? run instanceof a0.i : run instanceof a0.k_2)) {
                offset = 0;
            } else {
                a0.e containerStart = (orientation == 0 ? container.d : container.e_3).h;
                a0.e containerEnd = (orientation == 0 ? container.d : container.e_3).i;
                a0.e start = run.h;
                a0.e end = run.i;
                // The branch depends on whether containerStart is in start.l and containerEnd is
                // in end.l.
                boolean containsStart = start.l.contains(containerStart);
                boolean containsEnd = end.l.contains(containerEnd);
                long dimension = run.j();
                if (containsStart && containsEnd) {
                    long maxStart = a0.j.b(start, 0L);
                    long minEnd = a0.j.a(end, 0L);
                    long startGap = maxStart - dimension;
                    int endMargin = end.f;
                    if (startGap >= (-endMargin)) {
                        startGap += endMargin;
                    }
                    long endGap = (-minEnd) - dimension;
                    long startMargin = start.f;
                    long endSpace = endGap - startMargin;
                    if (endSpace >= startMargin) {
                        endSpace -= startMargin;
                    }
                    Z.d_2 widget = run.b;
                    float bias;
                    // Bias comes from S on axis 0 and from T on axis 1; any other orientation
                    // gives -1.
                    if (orientation == 0) {
                        bias = widget.S;
                    } else if (orientation == 1) {
                        bias = widget.T;
                    } else {
                        bias = -1.0f;
                    }
                    // A bias of 0 or below makes gap 0, so firstGap becomes (long)(0.5) = 0.
                    float gap = bias > 0.0f ? (long) (startGap / (1.0f - bias) + endSpace / bias) : 0L;
                    long firstGap = (long) (gap * bias + 0.5f);
                    long runSize = firstGap + dimension + (long) S1.a_2.a(1.0f, bias, gap, 0.5f);
                    offset = start.f + runSize - end.f;
                } else if (containsStart) {
                    // Only the start is attached, so the offset is at least start margin plus run
                    // size: f 8 and j() 100 give at least 108.
                    offset = Math.max(a0.j.b(start, start.f), start.f + dimension);
                } else if (containsEnd) {
                    // Only the end is attached: the mirror of the start case, using negated end
                    // values.
                    offset = Math.max(-a0.j.a(end, end.f), (-end.f) + dimension);
                } else {
                    // Neither end is attached: size plus start margin minus end.f, so j() 100,
                    // start.f 8 and end.f -8 give 116.
                    long startMargin = start.f;
                    offset = run.j() + startMargin - end.f;
                }
            }
            result = Math.max(result, offset);
        }
        return (int) result;
    }

    /**
     * Seeds groups from the given container run. Each dependent of its start or end is walked with
     * a null group, and a dependent run is entered through its start node on the start side and
     * its end node on the end side. Because collectGroup returns at runs that already have a
     * group, dependents in one component share the first group made. Axis 1 casts run to a0.k_2
     * and also walks the dependents of its k node.
     */
    public void collectSide(a0.l_2 run, int orientation, ArrayList groups) {
        a0.e start = run.h;
        a0.e end = run.i;
        Iterator it = start.k.iterator();
        while (it.hasNext()) {
            a0.d_2 dependent = (a0.d_2) it.next();
            if (dependent instanceof a0.e) {
                collectGroup((a0.e) dependent, orientation, groups, null);
            } else if (dependent instanceof a0.l_2) {
                collectGroup(((a0.l_2) dependent).h, orientation, groups, null);
            }
        }
        Iterator it2 = end.k.iterator();
        while (it2.hasNext()) {
            a0.d_2 dependent = (a0.d_2) it2.next();
            if (dependent instanceof a0.e) {
                collectGroup((a0.e) dependent, orientation, groups, null);
            } else if (dependent instanceof a0.l_2) {
                collectGroup(((a0.l_2) dependent).i, orientation, groups, null);
            }
        }
        if (orientation == 1) {
            Iterator it3 = ((a0.k_2) run).k.k.iterator();
            while (it3.hasNext()) {
                a0.d_2 dependent = (a0.d_2) it3.next();
                if (dependent instanceof a0.e) {
                    collectGroup((a0.e) dependent, orientation, groups, null);
                }
            }
        }
    }

    /**
     * Measures widget through the shared a0.b_2 in lastAccessedAt and copies the results back. The
     * same instance is reused on every call, so its outputs must be read before the next call.
     */
    public void applyMeasure(int horizontalBehaviour, int horizontalDimension, int verticalBehaviour, int verticalDimension, Z.d_2 widget) {
        a0.b_2 measure = (a0.b_2) this.lastAccessedAt;
        measure.a = horizontalBehaviour;
        measure.b = verticalBehaviour;
        measure.c = horizontalDimension;
        measure.d = verticalDimension;
        ((L3.a_2) this.lastModifiedAt).d(widget, measure);
        widget.y(measure.e);
        widget.v(measure.f);
        widget.w = measure.h;
        // The baseline g is kept in P, which resolveDimensions later passes to the vertical run's
        // l node, and w records whether it is positive.
        int baseline = measure.g;
        widget.P = baseline;
        widget.w = baseline > 0;
    }

    /**
     * Second measuring pass over target's children whose a is still false, using dimension nodes
     * resolved since resolveWidgets. A side counts as wrapping with behaviour 2, or with 3 and
     * match mode 1. If both nodes are resolved (j), both values g are measured as behaviour 1. If
     * one is resolved and the other wraps, the open side is measured with 2, and widgets fitting
     * neither case stay open.
     */
    public void resolveDimensions() {
        Iterator it = ((Z.e) this.target).d0.iterator();
        while (it.hasNext()) {
            Z.d_2 widget = (Z.d_2) it.next();
            if (!widget.a) {
                int[] behaviour = widget.c0;
                int horizontal = behaviour[0];
                int vertical = behaviour[1];
                int horizontalMatch = widget.j_2;
                int verticalMatch = widget.k;
                boolean horizontalWrap = horizontal == 2 || (horizontal == 3 && horizontalMatch == 1);
                boolean verticalWrap = vertical == 2 || (vertical == 3 && verticalMatch == 1);
                a0.l_2 horizontalRun = widget.d;
                a0.k_2 verticalRun = widget.e_3;
                a0.e horizontalDimension = horizontalRun.e_3;
                boolean horizontalResolved = horizontalDimension.j;
                a0.e verticalDimension = verticalRun.e_3;
                boolean verticalResolved = verticalDimension.j;
                if (horizontalResolved && verticalResolved) {
                    applyMeasure(1, horizontalDimension.g, 1, verticalDimension.g, widget);
                    widget.a = true;
                } else if (horizontalResolved && verticalWrap) {
                    applyMeasure(1, horizontalDimension.g, 2, verticalDimension.g, widget);
                    // A side with behaviour 3 only stores the measured size in m and the widget
                    // stays open; otherwise the size goes through d and the widget is done.
                    if (vertical == 3) {
                        verticalRun.e_3.m = widget.i();
                    } else {
                        verticalRun.e_3.d(widget.i());
                        widget.a = true;
                    }
                } else if (verticalResolved && horizontalWrap) {
                    applyMeasure(2, horizontalDimension.g, 1, verticalDimension.g, widget);
                    if (horizontal == 3) {
                        horizontalRun.e_3.m = widget.l();
                    } else {
                        horizontalRun.e_3.d(widget.l());
                        widget.a = true;
                    }
                }
                // Only widgets finished in this call reach here, since the loop skips those done
                // earlier, and a non-null baseline node l then receives P.
                if (widget.a) {
                    a0.f_2 baselineDimension = verticalRun.l;
                    if (baselineDimension != null) {
                        baselineDimension.d(widget.P);
                    }
                }
            }
        }
    }

    @Override
    public String toString() {
        String result;
        // Only kind 2 builds a description; kinds 0 and 1 fall back to Object.toString.
        switch (this.kind) {
            case 2:
                Map extras = (Map) this.extras;
                Long lastAccessedAt = (Long) this.lastAccessedAt;
                Long lastModifiedAt = (Long) this.lastModifiedAt;
                Long createdAt = (Long) this.createdAt;
                Long byteCount = (Long) this.byteCount;
                // Each item is included only when set, so false flags, null values and an empty
                // extras map are left out: a regular file with byteCount 42 and nothing else
                // yields the parts isRegularFile and byteCount=42.
                ArrayList parts = new ArrayList();
                if (this.isRegularFile) {
                    parts.add("isRegularFile");
                }
                if (this.isDirectory) {
                    parts.add("isDirectory");
                }
                if (byteCount != null) {
                    parts.add("byteCount=" + byteCount);
                }
                if (createdAt != null) {
                    parts.add("createdAt=" + createdAt);
                }
                if (lastModifiedAt != null) {
                    parts.add("lastModifiedAt=" + lastModifiedAt);
                }
                if (lastAccessedAt != null) {
                    parts.add("lastAccessedAt=" + lastAccessedAt);
                }
                if (!extras.isEmpty()) {
                    parts.add("extras=" + extras);
                }
                result = l5.j.m0(parts, ", ", "FileMetadata(", ")", null, 56);
                break;
            default:
                result = super.toString();
                break;
        }
        return result;
    }

    /**
     * Metadata role, kind 2. A null extras fails at the check after kind is set, and the field
     * holds the result of l5.x_2.I for it.
     */
    public FileMetadata(boolean isRegularFile, boolean isDirectory, okio.Path target, Long byteCount, Long createdAt, Long lastModifiedAt, Long lastAccessedAt, Map extras) {
        this.kind = 2;
        Intrinsics.checkNotNullParameter(extras, "extras");
        this.isRegularFile = isRegularFile;
        this.isDirectory = isDirectory;
        this.target = target;
        this.byteCount = byteCount;
        this.createdAt = createdAt;
        this.lastModifiedAt = lastModifiedAt;
        this.lastAccessedAt = lastAccessedAt;
        this.extras = l5.x_2.I(extras);
    }
}
