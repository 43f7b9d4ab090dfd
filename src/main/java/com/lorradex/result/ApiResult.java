/*
 * Wraps a parser function that turns a SparseArray into a result, runs it once in the constructor,
 * and keeps its output as a ValueSet. getCode and getMsg then read fixed keys from that set.
 */
package com.lorradex.result;

import app.context.StoreLimitDiscardAction;

import app.preview.PreviewHolder;

import android.util.SparseArray;

import com.lorradex.bridge.ValueSets;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.function.Function;

@com.lorradex.annotation.Marker(data = {0, 1, 1578, 39})
public class ApiResult extends StoreLimitDiscardAction {
    public final Function<SparseArray<Object>, Object> parser;
    public ValueSet values;

    // A null function falls back to ValueSets.EMPTY_HANDLER. Values stays ValueSets.EMPTY unless
    // the parser returns a SparseArray, so any other return leaves both getters reading the empty
    // set.
    public ApiResult(Function<SparseArray<Object>, Object> function) {
        this.values = ValueSets.EMPTY;
        this.parser = function == null ? ValueSets.EMPTY_HANDLER : function;
        SparseArray sparseArray = new SparseArray();
        PreviewHolder.putEntries(-99999986, sparseArray, -99999987, -99999985, SparseArray.class);
        Object apply = this.parser.apply(sparseArray);
        if (apply instanceof SparseArray) {
            this.values = ValueSets.from((SparseArray) apply).build();
        }
    }

    public int getCode() {
        return this.values.intValue(263001);
    }

    public String getMsg() {
        return this.values.stringValue(263002);
    }
}
