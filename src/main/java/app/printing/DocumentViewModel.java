/*
 * Holds one order document and a store name, and exposes three states: the document state, a
 * loading flag and a preview flag, each also wrapped in an I_2. refresh runs from the constructor
 * and can be called again. It resets the document state to null and loading to false, and picks
 * which document to render from the preview flag. It then launches a DocumentListLoader in the
 * view-model scope, giving it that document and this view model.
 */
package app.printing;

import K5.I_2;
import K5.N_2;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.lifecycle.ViewModel;

import receipt.OrderDocument;
import receipt.OrderKind;

import java.util.List;

public final class DocumentViewModel extends ViewModel {

    public final OrderDocument document;
    public final I_2 documentFlow;
    public final MutableStateFlow documentState;
    public final I_2 loadingFlow;
    public final MutableStateFlow loadingState;
    public final I_2 previewFlow;
    public final MutableStateFlow previewState;
    public final String storeName;

    public DocumentViewModel(OrderDocument orderDocument, String str) {
        this.document = orderDocument;
        this.storeName = str;
        this.documentState = N_2.b(null);
        this.documentFlow = new I_2(this.documentState);
        this.loadingState = N_2.b(Boolean.FALSE);
        this.loadingFlow = new I_2(this.loadingState);
        this.previewState = N_2.b(Boolean.FALSE);
        this.previewFlow = new I_2(this.previewState);
        // Must stay after the three states are created, since refresh reads previewState and
        // writes the other two. Because preview starts false, this first call always renders the
        // document unchanged.
        refresh();
    }

    public final void refresh() {
        this.documentState.setValue(null);
        Boolean bool = Boolean.FALSE;
        this.loadingState.setValue(bool);
        boolean booleanValue = ((Boolean) this.previewState.getValue()).booleanValue();
        OrderDocument orderDocument = this.document;
        Intrinsics.checkNotNullParameter(orderDocument, "doc");
        String str = this.storeName;
        Intrinsics.checkNotNullParameter(str, "storeName");
        OrderDocument orderDocument2 = orderDocument;
        // The store name is only put on the document when the preview asks for it.
        if (booleanValue && !G5.e.l0(str)) {
            OrderKind kind = orderDocument.kind;
            long createdAtMillis = orderDocument.createdAtMillis;
            List lines = orderDocument.lines;
            String remark = orderDocument.remark;
            Intrinsics.checkNotNullParameter(kind, "kind");
            Intrinsics.checkNotNullParameter(lines, "lines");
            Intrinsics.checkNotNullParameter(remark, "remark");
            // The copy keeps kind, time, lines and remark and adds the store name. The final
            // document field is never replaced, so turning preview off and refreshing renders the
            // original again.
            orderDocument2 = new OrderDocument(kind, createdAtMillis, lines, remark, str);
        }
        // Copied into a final local so the lambda captures the document chosen above.
        final OrderDocument renderDocument = orderDocument2;
        H5.A_2.n(ViewModelKt.getViewModelScope(this), null, (kotlin.jvm.functions.Function2) (s, c) -> new DocumentListLoader(renderDocument, this).load((kotlin.coroutines.Continuation) c), 3);
    }
}
