/*
 * Static helpers for the app, most marked @JvmStatic for Java callers: confirm and quota-limit
 * dialogs, Intent builders, collection and comparison utilities, cursor column lookup, a trie
 * writer, a public-key pin calculator and an image-upload wrapper. The dialog helpers share one
 * pattern. Each inflates a layout, looks up every required child in turn, throws naming the first
 * missing id, wraps the views in a binding, and sets texts and listeners on an AnimatedDialog.
 * showConfirmDialog and showCheckboxConfirmDialog both build through createConfirmDialog, which
 * returns the dialog unshown, then attach their own positive handler and call show. uploadImage
 * delegates to performUpload, which maps the uploader's result to a ResolvedProductImage.
 */
package app.common

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.hardware.camera2.CameraDevice
import android.net.Uri
import android.text.InputFilter
import android.text.method.TransformationMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.navigation.NavController
import binding2.CheckRowBinding
import binding2.TextHolder
import com.cyrorio.cyravia.R
import com.cyrorio.cyravia.ui.about.AgreementActivity
import com.cyrorio.cyravia.ui.stockin.StockInScanActivity
import com.cyrorio.cyravia.ui.stockout.StockOutResultActivity
import app.account2.OutRemarkLine
import app.callbacks.DateCallback
import app.camera.SortComparator
import app.camera2.CompositeStateCallback
import app.camera2.EmptyStateCallback
import dagger.hilt.internal.GeneratedComponentManager as ComponentHolder
import dagger.hilt.internal.GeneratedComponent as ComponentMarker
import app.constraints.NamedThreadFactory
import app.inventory.ui.ProductEditCallback
import app.media.ActionClickListener2
import app.media.AnimatedDialog
import app.media.DialogDismissAction
import app.media.DialogDismissClickListener
import app.media.DialogPosition
import app.media.NoUriMarker
import app.media.ReplaceUri
import app.media.ResolvedProductImage
import app.membership.DismissButtonListener
import app.membership.DismissListener
import app.membership.ShowBindingDialogContinuation
import app.policy.QuotaState
import app.shared.DbUtil
import app.stocktake2.ImageUploader
import app.stocktake2.UploadFailed
import app.stocktake2.UploadResult
import app.stocktake2.UrlResult
import app.trie.Base64Alphabet
import app.trie.TrieBuffer
import app.trie.TrieKey
import app.shared.DbUtil as CommonHelpers
import app.di.WorkerUtils
import compat.receiver.ColorCompat
import kotlin.jvm.internal.Ref
import java.security.cert.X509Certificate
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import text.search.StringUtils

/**
 * Zero-argument choice callback that the dialog helpers below hand to their click listeners.
 */
private typealias ChoiceCallback = () -> Any?

abstract class AppUtils {
  // The abstract instance members have no implementation in this class, and none of the companion
  // helpers call them.
  abstract val isAvailable: Boolean

  abstract fun applyTextTransformation(method: TransformationMethod?): TransformationMethod?

  abstract fun setAdShown(value: Boolean)

  abstract fun applyInputFilters(filters: Array<InputFilter>?): Array<InputFilter>

  abstract fun setOptionChecked(value: Boolean)

  abstract fun formatMessage(args: List<Any?>, message: String): List<Any?>

  abstract fun setPrimaryEnabled(value: Boolean)

  abstract fun setLoadingVisible(value: Boolean)

  companion object {
    // Builds the base confirm dialog, wires the choice callbacks and shows it; the negative button
    // is already wired by createConfirmDialog.
    @JvmStatic
    fun showConfirmDialog(
      context: Context,
      titleRes: Int,
      messageRes: Int,
      positiveChoice: ChoiceCallback,
      positiveLabel: Int = R.string.confirm,
      negativeLabel: Int = R.string.cancel,
      neutralLabel: Int = 0,
      neutralChoice: ChoiceCallback? = null,
      destructiveConfirm: Boolean = true,
      messageArgs: List<Any?> = emptyList(),
    ) {
      // createConfirmDialog applies every label and style, so the only work left here is attaching
      // the choice listeners.
      val (dialog, binding) =
        createConfirmDialog(
          context,
          titleRes,
          messageRes,
          positiveLabel,
          negativeLabel,
          neutralLabel,
          destructiveConfirm,
          messageArgs,
        )
      // The neutral listener is attached only when a neutral label is given; createConfirmDialog
      // also makes the neutral button visible only in that case.
      if (neutralLabel != 0) {
        binding.titleView.setOnClickListener(
          DialogDismissAction(dialog, neutralChoice, 0)
        )
      }
      // The positive choice is always wired, so positiveChoice runs through the dismiss action on
      // every confirmation.
      binding.messageView.setOnClickListener(
        DialogDismissAction(dialog, positiveChoice, 1)
      )
      dialog.show()
    }

    /** The Java callers' form: mask bit (1 shl i) set means parameter i takes its default. */
    @JvmStatic
    fun showConfirmDialog(
      context: Context, titleRes: Int, messageRes: Int, positiveChoice: ChoiceCallback, positiveLabel: Int,
      negativeLabel: Int, neutralLabel: Int, neutralChoice: ChoiceCallback?, destructiveConfirm: Boolean,
      messageArgs: List<Any?>?, mask: Int,
    ) = showConfirmDialog(
      context, titleRes, messageRes, positiveChoice,
      if (mask and 16 != 0) R.string.confirm else positiveLabel,
      if (mask and 32 != 0) R.string.cancel else negativeLabel,
      if (mask and 64 != 0) 0 else neutralLabel,
      if (mask and 128 != 0) null else neutralChoice,
      if (mask and 256 != 0) true else destructiveConfirm,
      if (mask and 512 != 0 || messageArgs == null) emptyList() else messageArgs,
    )

    // Same base dialog with the option checkbox shown and unchecked. The positive listener
    // receives the binding, so the callback can be handed the checkbox state when the user
    // confirms.
    @JvmStatic
    fun showCheckboxConfirmDialog(
      context: Context,
      titleRes: Int,
      messageRes: Int,
      checkboxLabel: Int,
      choiceCallback: (Any?) -> Any?,
    ) {
      val (dialog, binding) =
        createConfirmDialog(
          context,
          titleRes,
          messageRes,
          R.string.confirm,
          R.string.cancel,
          0,
          true,
          emptyList(),
        )
      // The checkbox is reset to unchecked each time, so a fresh dialog never starts ticked.
      binding.checkBox.visibility = View.VISIBLE
      binding.checkBox.setText(checkboxLabel)
      binding.checkBox.isChecked = false
      binding.messageView.setOnClickListener(
        ActionClickListener2(binding, dialog, choiceCallback, 1)
      )
      dialog.show()
    }

    // Renders a confirm label that stays disabled while a countdown runs. This method only reads
    // secondsLeft; decrementing it and calling this again is up to the caller.
    @JvmStatic
    fun updateCountdownText(
      textView: TextView?,
      secondsLeft: Ref.IntRef,
      context: Context,
      labelText: String,
    ) {
      // textView must be non-null; the !! throws otherwise. With secondsLeft 3, the text is the
      // formatted countdown string with the label and 3, the view is disabled, and its alpha is
      // 0.5. At 0 or below, it shows the plain label, enabled, at full alpha.
      textView!!.text =
        if (secondsLeft.element > 0)
          context.getString(
            R.string.countdown_confirm_fmt,
            labelText,
            Integer.valueOf(secondsLeft.element),
          )
        else labelText
      textView.isEnabled = secondsLeft.element <= 0
      textView.alpha = if (secondsLeft.element <= 0) 1.0f else 0.5f
    }

    // Shows the daily-quota dialog. Texts and button visibility depend on membership, whether ads
    // are allowed and quota.adWindow. When the watch-ad button is shown, a coroutine is also
    // launched that receives the boost flow.
    @JvmStatic
    fun showQuotaLimitDialog(
      context: Context,
      quota: QuotaState,
      moduleName: String,
      isMember: Boolean,
      scope: LifecycleCoroutineScope,
      boostInProgress: StateFlow<Boolean>,
      allowWatchAd: Boolean,
      choiceCallback: ChoiceCallback,
      finishCallback: ChoiceCallback,
    ) {
      // Inflated without a parent, so the layout is attached only by setContentView below.
      val rootView =
        LayoutInflater.from(context).inflate(R.layout.dialog_quota_limit, null as ViewGroup?, false)
      // Tracks the view being looked up, for the error when it is missing.
      var missingViewId = R.id.btn_quota_cancel
      // Each lookup first records its id in missingViewId, so the exception at the end names
      // exactly the first view that was not found.
      val cancelButton = CommonHelpers.findChildViewById(R.id.btn_quota_cancel, rootView) as TextView?
      if (cancelButton != null) {
        missingViewId = R.id.btn_quota_member
        val finishButton = CommonHelpers.findChildViewById(R.id.btn_quota_member, rootView) as TextView?
        if (finishButton != null) {
          missingViewId = R.id.btn_quota_watch_ad
          val actionButton = CommonHelpers.findChildViewById(R.id.btn_quota_watch_ad, rootView) as TextView?
          if (actionButton != null) {
            missingViewId = R.id.tv_quota_hint
            val metaText = CommonHelpers.findChildViewById(R.id.tv_quota_hint, rootView) as TextView?
            if (metaText != null) {
              missingViewId = R.id.tv_quota_message
              val titleText = CommonHelpers.findChildViewById(R.id.tv_quota_message, rootView) as TextView?
              if (titleText != null) {
                missingViewId = R.id.tv_quota_title
                val contentTextView = CommonHelpers.findChildViewById(R.id.tv_quota_title, rootView) as TextView?
                if (contentTextView != null) {
                  val holder =
                    TextHolder(
                      rootView as LinearLayout,
                      cancelButton,
                      finishButton,
                      actionButton,
                      metaText,
                      titleText,
                      contentTextView,
                    )
                  // AnimatedDialog is built the same way as in createConfirmDialog, centred and
                  // with the same numeric argument.
                  val dialog = AnimatedDialog(context, DialogPosition.CENTER, 28)
                  dialog.setContentView(rootView)
                  // Unit label by quota.metric ordinal: 1 gives quantity, 2 gives barcode, and any
                  // other ordinal gives the count unit.
                  val metricUnit =
                    context.getString(
                      when (quota.metric.ordinal) {
                        1 -> R.string.quota_unit_quantity
                        2 -> R.string.quota_unit_barcode
                        else -> R.string.quota_unit_count
                      }
                    )
                  contentTextView.setText(
                    if (isMember) R.string.quota_limit_member_title else R.string.quota_limit_title
                  )
                  titleText.setText(
                    if (isMember)
                      context.getString(
                        R.string.quota_limit_member_message,
                        moduleName,
                        Integer.valueOf(quota.dailyCap),
                        metricUnit,
                      )
                    else context.getString(R.string.quota_limit_ad_message)
                  )
                  // The ad button needs a non-member, allowWatchAd and a positive adWindow. For
                  // example, a non-member with ads allowed and adWindow 5 sees the button and a
                  // hint naming 5 and the unit.
                  val showActionButton = !isMember && allowWatchAd && quota.adWindow > 0
                  // 0 and 8 are View.VISIBLE and View.GONE. Members never see the hint, and
                  // non-members always do.
                  actionButton.visibility = if (showActionButton) 0 else 8
                  metaText.visibility = if (showActionButton || !isMember) 0 else 8
                  if (showActionButton) {
                    metaText.text =
                      context.getString(
                        R.string.quota_limit_hint_ad,
                        Integer.valueOf(quota.adWindow),
                        metricUnit,
                      )
                  } else if (!isMember) {
                    metaText.setText(
                      if (quota.adWindow > 0) R.string.quota_limit_hint_no_ad
                      else R.string.quota_limit_hint_no_boost
                    )
                  }
                  cancelButton.setText(if (isMember) R.string.cancel else R.string.quota_limit_cancel)
                  // Holds the launched job, if any, so the dismiss listener can reach it. The
                  // element stays null when no job was started.
                  val jobRef = Ref.ObjectRef<Job?>()
                  if (showActionButton) {
                    // The button's first state comes from the flow's current value, so it is
                    // correct before the launched block runs.
                    val currentInProgress = boostInProgress.value
                    actionButton.isEnabled = !currentInProgress
                    actionButton.setText(
                      if (currentInProgress) R.string.quota_boost_verifying
                      else R.string.quota_limit_watch_ad
                    )
                    jobRef.element =
                      scope.launch(block = ShowBindingDialogContinuation(boostInProgress, holder))
                  }
                  cancelButton.setOnClickListener(
                    DismissButtonListener(dialog, 1)
                  )
                  actionButton.setOnClickListener(
                    DialogDismissAction(dialog, choiceCallback, 6)
                  )
                  finishButton.setOnClickListener(
                    DialogDismissAction(dialog, finishCallback, 7)
                  )
                  // The dismiss listener receives jobRef whether or not a job was launched.
                  dialog.setOnDismissListener(DismissListener(jobRef, 3))
                  dialog.show()
                  // Returns so that the throw below is reached only when a required view is
                  // missing.
                  return
                }
              }
            }
          }
        }
      }
      // getResourceName turns the numeric id into its resource name for a readable error.
      val missingId = rootView.resources.getResourceName(missingViewId)
      throw NullPointerException("Missing required view with ID: $missingId")
    }

    // Reads one attribute from the style resource, returning -1 when it does not resolve to a
    // resource id.
    fun resolveThemeResourceId(context: Context, attrResId: Int): Int {
      val typedArray =
        context.obtainStyledAttributes(
          android.R.style.Animation_Activity,
          intArrayOf(attrResId),
        )
      val resourceId = typedArray.getResourceId(0, -1)
      // A TypedArray must be recycled after use; the id is read into a local first so it is still
      // available after recycling.
      typedArray.recycle()
      return resourceId
    }

    // Returns a read-only snapshot of items. A null list throws through !!.
    @JvmStatic
    fun <T> toUnmodifiableList(items: List<T?>?): List<T?> {
      val count = items!!.size
      // Small sizes get special cases: 0 returns the shared empty list, and 1 returns a singleton
      // list. Any other size is copied into a new ArrayList, so later changes to the input do not
      // show through.
      if (count == 0) return emptyList<T>()
      return if (count != 1)
        Collections.unmodifiableList(ArrayList(items))
      else Collections.singletonList(items.first())
    }

    // The map counterpart of toUnmodifiableList. Copying into a LinkedHashMap keeps the input's
    // iteration order, and a single entry becomes a singleton map.
    fun <K, V> toUnmodifiableMap(items: Map<K, V>?): Map<K, V> {
      val count = items!!.size
      if (count == 0) return emptyMap()
      return if (count != 1) Collections.unmodifiableMap(LinkedHashMap(items))
      else {
        val entry = items.entries.first()
        Collections.singletonMap(entry.key, entry.value)
      }
    }

    // The pool size is cores minus 1, limited to between 2 and 4 threads. For example, 8 cores
    // gives min(7, 4) = 4, 4 cores gives 3, and 2 cores gives max(2, 1) = 2. The daemon flag goes
    // to the thread factory.
    fun createTaskExecutor(daemon: Boolean): ExecutorService {
      val threadFactory = NamedThreadFactory(daemon)
      val cores = Runtime.getRuntime().availableProcessors()
      return Executors.newFixedThreadPool(Math.max(2, Math.min(cores - 1, 4)), threadFactory)
    }

    // Exposed to Java as buildConfirmDialog. The dialog is returned unshown with texts, positive
    // styling and the negative dismiss already set; callers attach the positive or neutral
    // behaviour and then call show.
    @JvmStatic
    @JvmName("buildConfirmDialog")
    fun createConfirmDialog(
      context: Context,
      titleRes: Int,
      messageRes: Int,
      positiveLabel: Int,
      negativeLabel: Int,
      neutralLabel: Int,
      destructiveConfirm: Boolean,
      messageArgs: List<Any?>,
    ): Pair<AnimatedDialog, CheckRowBinding> {
      val rootView =
        LayoutInflater.from(context).inflate(R.layout.dialog_confirm_base, null as ViewGroup?, false)
      // Tracks the view being looked up, for the error when it is missing.
      var missingViewId = R.id.btn_confirm_negative
      val negativeButton = CommonHelpers.findChildViewById(R.id.btn_confirm_negative, rootView) as TextView?
      if (negativeButton != null) {
        missingViewId = R.id.btn_confirm_neutral
        val neutralButton = CommonHelpers.findChildViewById(R.id.btn_confirm_neutral, rootView) as TextView?
        if (neutralButton != null) {
          missingViewId = R.id.btn_confirm_positive
          val positiveButton = CommonHelpers.findChildViewById(R.id.btn_confirm_positive, rootView) as TextView?
          if (positiveButton != null) {
            missingViewId = R.id.cb_confirm_option
            val checkBox = CommonHelpers.findChildViewById(R.id.cb_confirm_option, rootView) as CheckBox?
            if (checkBox != null) {
              missingViewId = R.id.layout_dialog_footer
              // The footer layout is only checked for presence, and the binding does not keep it.
              if ((CommonHelpers.findChildViewById(R.id.layout_dialog_footer, rootView) as LinearLayout?) != null) {
                missingViewId = R.id.tv_confirm_message
                val messageText = CommonHelpers.findChildViewById(R.id.tv_confirm_message, rootView) as TextView?
                if (messageText != null) {
                  missingViewId = R.id.tv_confirm_title
                  val titleText = CommonHelpers.findChildViewById(R.id.tv_confirm_title, rootView) as TextView?
                  if (titleText != null) {
                    val binding =
                      CheckRowBinding(
                        rootView as LinearLayout,
                        negativeButton,
                        neutralButton,
                        positiveButton,
                        checkBox,
                        messageText,
                        titleText,
                      )
                    val dialog = AnimatedDialog(context, DialogPosition.CENTER, 28)
                    dialog.setContentView(rootView)
                    titleText.setText(titleRes)
                    // Without arguments, the message resource is used as is. Otherwise the
                    // arguments fill its format specifiers in list order, so their count and types
                    // must match the string.
                    messageText.text =
                      if (messageArgs.isEmpty()) {
                        context.getString(messageRes)
                      } else {
                        context.getString(
                          messageRes,
                          *messageArgs.toTypedArray(),
                        )
                      }
                    positiveButton.setText(positiveLabel)
                    negativeButton.setText(negativeLabel)
                    // destructiveConfirm styles the confirm action as destructive; the cancel option always shows.
                    positiveButton.setBackgroundResource(
                      if (destructiveConfirm) R.drawable.bg_dialog_footer_destructive
                      else R.drawable.bg_dialog_footer_positive
                    )
                    positiveButton.setTextColor(ColorCompat.getColor(context, R.color.on_brand))
                    // The negative button only dismisses; no caller callback is attached to it.
                    negativeButton.setOnClickListener(
                      DialogDismissClickListener(dialog, 0)
                    )
                    // With neutralLabel 0, the neutral button keeps the visibility it has in the
                    // layout and no label is set.
                    if (neutralLabel != 0) {
                      neutralButton.visibility = View.VISIBLE
                      neutralButton.setText(neutralLabel)
                    }
                    return Pair(dialog, binding)
                  }
                }
              }
            }
          }
        }
      }
      val missingId = rootView.resources.getResourceName(missingViewId)
      throw NullPointerException("Missing required view with ID: $missingId")
    }

    // Writes one trie node for the keys in [startIndex, endIndex) at byte position bucketIndex,
    // followed by its child nodes.
    fun writeTrieNode(
      baseOffset: Long,
      writer: TrieBuffer,
      bucketIndex: Int,
      hashes: ArrayList<TrieKey>,
      startIndex: Int,
      endIndex: Int,
      offsets: ArrayList<Int>,
    ) {
      var startIndex = startIndex
      // Requires a non-empty range, and every key must be at least bucketIndex long.
      if (startIndex >= endIndex) throw IllegalArgumentException("Failed requirement.")
      for (i in startIndex until endIndex) {
        if (hashes[i].size() < bucketIndex)
          throw IllegalArgumentException("Failed requirement.")
      }
      var firstHash = hashes[startIndex]
      val lastHash = hashes[endIndex - 1]
      var nodeValue = -1
      // A key that ends exactly at bucketIndex becomes the node's own value and is dropped from
      // the range; -1 means no key ends here.
      if (bucketIndex == firstHash.size()) {
        nodeValue = offsets[startIndex]
        startIndex++
        firstHash = hashes[startIndex]
      }
      // When the first and last keys differ at this byte, a select node is written: the branch
      // count, the node value, one byte per branch, then one target per branch.
      if (firstHash.getByte(bucketIndex) != lastHash.getByte(bucketIndex)) {
        var i = startIndex + 1
        var branchCount = 1
        // Counts the runs of equal bytes. For example, keys "ab", "ac" and "ad" at bucket 1 give 3
        // branches.
        while (i < endIndex) {
          if (hashes[i - 1].getByte(bucketIndex) != hashes[i].getByte(bucketIndex)) {
            branchCount++
          }
          i++
        }
        // Children start after this node, which takes 2 header ints plus, for each branch, one
        // byte int and one target int.
        val baseAddress = baseOffset + writer.absoluteOffset / 4 + 2 + branchCount * 2L
        writer.writeInt(branchCount)
        writer.writeInt(nodeValue)
        i = startIndex
        while (i < endIndex) {
          val byteVal = hashes[i].getByte(bucketIndex)
          if (i == startIndex || byteVal != hashes[i - 1].getByte(bucketIndex)) {
            // The byte is masked to 0..255 so values above 127 are stored unsigned instead of
            // negative.
            writer.writeInt(Integer.valueOf(byteVal.toInt()).toInt() and 255)
          }
          i++
        }
        val childData = TrieBuffer()
        i = startIndex
        while (i < endIndex) {
          val byteVal = hashes[i].getByte(bucketIndex)
          var j = i + 1
          while (j < endIndex) {
            if (byteVal != hashes[j].getByte(bucketIndex)) break
            j++
          }
          val nextBoundary = j
          // A run of one key that ends right after this byte stores its offset directly; any
          // longer run or longer key gets a child node.
          if (i + 1 == j && bucketIndex + 1 == hashes[i].size()) {
            writer.writeInt(offsets[i])
          } else {
            writer.writeInt(
              -1 * (baseAddress + childData.absoluteOffset / 4).toInt()
            )
            writeTrieNode(baseAddress, childData, bucketIndex + 1, hashes, i, j, offsets)
          }
          i = nextBoundary
        }
        writer.writeAll(childData)
        return
      }
      // When the first and last keys agree at this byte, a scan node is written instead. It stores
      // the length of the shared prefix as a negative count, so readers can tell it from a select
      // node.
      val endCheckSize = Math.min(firstHash.size(), lastHash.size())
      var branchCount = 0
      var checkIdx = bucketIndex
      while (checkIdx < endCheckSize &&
        firstHash.getByte(checkIdx) == lastHash.getByte(checkIdx)
      ) {
        branchCount++
        checkIdx++
      }
      // The node takes 2 header ints, branchCount prefix bytes and one target. For example, keys
      // "ab" and "ac" at bucket 0 share the prefix 'a', so it writes -1, -1, 'a' and a child
      // pointer. The child is a select node on 'b' and 'c' that holds both offsets directly.
      val baseAddress = baseOffset + writer.absoluteOffset / 4 + 2 + branchCount + 1L
      writer.writeInt(-branchCount)
      writer.writeInt(nodeValue)
      var i = bucketIndex
      while (i < bucketIndex + branchCount) {
        writer.writeInt(Integer.valueOf(firstHash.getByte(i).toInt()).toInt() and 255)
        i++
      }
      // One remaining key must end exactly at the prefix end; the check fails otherwise.
      if (startIndex + 1 == endIndex) {
        if (bucketIndex + branchCount != hashes[startIndex].size()) {
          throw IllegalStateException("Check failed.")
        }
        writer.writeInt(offsets[startIndex])
      } else {
        val childData = TrieBuffer()
        writer.writeInt(
          -1 * (baseAddress + childData.absoluteOffset / 4).toInt()
        )
        writeTrieNode(
          baseAddress,
          childData,
          bucketIndex + branchCount,
          hashes,
          startIndex,
          endIndex,
          offsets,
        )
        writer.writeAll(childData)
      }
    }

    // Accepts radix 2 through 36, the range shown in the message; anything else throws.
    fun checkRadix(radix: Int) {
      if (2 > radix || radix >= 37) {
        throw IllegalArgumentException(
          "radix ${radix} was not in valid range ${Character.MIN_RADIX..Character.MAX_RADIX}"
        )
      }
    }

    // At least one predicate is required; an empty call throws.
    fun combinePredicates(vararg predicates: DateCallback): SortComparator {
      if (predicates.size <= 0) throw IllegalArgumentException("Failed requirement.")
      return SortComparator(
        2,
        predicates,
      )
    }

    // Nulls sort before any value, and the same reference, including two nulls, compares equal.
    // For example, (null, "x") gives -1. Non-null values must be mutually comparable, or compareTo
    // throws at run time.
    @JvmStatic
    fun compareNullable(a: Comparable<*>?, b: Comparable<*>?): Int {
      if (a === b) return 0
      if (a == null) return -1
      if (b == null) return 1
      @Suppress("UNCHECKED_CAST") return (a as Comparable<Any?>).compareTo(b)
    }

    // toIndex equal to size is allowed, since it is an exclusive end; only values above size
    // throw.
    fun checkToIndex(toIndex: Int, size: Int) {
      if (toIndex > size) {
        throw IndexOutOfBoundsException(
          "toIndex (${toIndex}) is greater than size (${size})."
        )
      }
    }

    // An empty list gives a callback that does nothing, and a single entry is returned unwrapped,
    // even if it is null. Two or more entries are wrapped in one composite callback.
    fun combineStateCallbacks(
      callbacks: ArrayList<CameraDevice.StateCallback?>
    ): CameraDevice.StateCallback? {
      if (callbacks.isEmpty()) return EmptyStateCallback() as CameraDevice.StateCallback
      return if (callbacks.size == 1) callbacks[0]
      else CompositeStateCallback(callbacks) as CameraDevice.StateCallback
    }

    fun charsEqual(a: Char, b: Char, ignoreCase: Boolean): Boolean {
      // When ignoring case, the uppercase forms are compared first, then the lowercase forms of
      // those. This matches letters whose uppercase forms differ but whose lowercase forms agree.
      // For example, 'a' and 'A' match on the first check.
      if (a == b) return true
      if (!ignoreCase) return false
      val upperA = Character.toUpperCase(a)
      val upperB = Character.toUpperCase(b)
      if (upperA != upperB) {
        return Character.toLowerCase(upperA) == Character.toLowerCase(upperB)
      }
      return true
    }

    @JvmStatic
    fun findNavController(view: View): NavController {
      // Walks from the view up through its parents and stops when a parent is not a View. The
      // nearest NavController found in the tag wins.
      return (generateSequence(
          view
        ) { b: View ->
          b.parent as? View
        }
          .mapNotNull {
            it.getTag(R.id.nav_controller_view_tag) as? NavController
          }
          .firstOrNull()
        ?: throw IllegalStateException(
          "View $view does not have a NavController set"
        ))
    }

    // Hilt components are cast directly, and component holders are unwrapped recursively until a
    // component is reached. type.cast throws ClassCastException if the component is not of the
    // requested type.
    @JvmStatic
    fun <T : Any> castComponent(type: Class<T>, obj: Any): T =
      when {
        obj is ComponentMarker -> type.cast(obj)
        obj is ComponentHolder<*> -> castComponent(type, obj.generatedComponent()!!)
        else ->
          throw IllegalStateException(
            "Given component holder ${obj.javaClass} does not implement ${ComponentMarker::class.java} or ${ComponentHolder::class.java}"
          )
      }

    // Falls back to the name wrapped in backquotes for cursors whose column names keep the quotes;
    // returns -1 when neither form exists. Null cursor or name throws through !!.
    fun findColumnIndex(cursor: Cursor?, name: String?): Int {
      val direct = cursor!!.getColumnIndex(name!!)
      if (direct >= 0) return direct
      val quoted = cursor.getColumnIndex("`$name`")
      if (quoted >= 0) return quoted
      return -1
    }

    // On a miss, the available column names are joined with ", " for the error message before
    // throwing.
    fun findColumnIndexOrThrow(cursor: Cursor?, name: String?): Int {
      var index = findColumnIndex(cursor, name)
      if (index >= 0) return index
      var columnsDescription: String
      try {
        val columnNames = cursor!!.getColumnNames()
        val builder = StringBuilder()
        builder.append("")
        var i = 0
        for (columnName in columnNames) {
          if (++i > 1) builder.append(", ")
          DbUtil.appendElement(builder, columnName, null)
        }
        builder.append("")
        columnsDescription = builder.toString()
      } catch (e: Exception) {
        Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
        columnsDescription = "unknown"
      }
      throw IllegalArgumentException(
        "column '$name' does not exist. Available columns: $columnsDescription"
      )
    }

    @JvmStatic
    fun getSingletonFuture(context: Context): ListenableFuture<ProcessCameraProvider> {
      // One process-wide provider: CameraX initialises it on the first call and returns the same
      // future afterwards.
      return ProcessCameraProvider.getInstance(context)
    }

    // Counts both Java whitespace and Unicode space separators as blank. A no-break space, for
    // example, is a space separator but not Java whitespace.
    fun isBlankChar(char: Char): Boolean {
      return Character.isWhitespace(char) || Character.isSpaceChar(char)
    }

    // Opens the stock-out result screen for recordId, passed under the key "recordId". A null
    // context throws through !!.
    @JvmStatic
    fun createStockOutResultIntent(context: Context?, recordId: Long): Intent {
      return WorkerUtils.createIntentWithLong(
        context!!,
        StockOutResultActivity::class.java,
        "recordId",
        recordId,
      )
    }

    /**
     * Opens stock-in scanning for recordId (null starts a new record). As the Java callers pass a
     * defaults mask: without bit 4 the scan only returns a barcode, without bit 8 the manual page opens.
     */
    @JvmStatic
    fun createStockInIntent(context: Context, recordId: Long?, defaults: Int): Intent {
      // With no recordId, no extra is added, so the receiver sees the key as absent rather than a
      // placeholder. For example, defaults 12 sets both flags false, and 0 sets both true.
      val intent = Intent(context, StockInScanActivity::class.java)
      if (recordId != null) intent.putExtra("recordId", recordId.toLong())
      return intent.putExtra("scanOnly", defaults and 4 == 0).putExtra("manualOnly", defaults and 8 == 0)
    }

    // Opens the agreement screen, with kind under the key "kind"; a null kind is put as a null
    // extra.
    @JvmStatic
    fun createAgreementIntent(context: Context?, kind: String?): Intent {
      return Intent(context!!, AgreementActivity::class.java).putExtra("kind", kind)
    }

    // Builds a pin of the form "sha256/" followed by the padded Base64 of the SHA-256 digest of
    // the certificate's encoded public key. A null cert throws through !!.
    fun computePublicKeyPin(cert: X509Certificate?): String {
      val pin = StringBuilder("sha256/")
      val input = cert!!.publicKey.encoded
      TrieBuffer.checkOffsetAndCount(input.size.toLong(), 0L, input.size.toLong())
      val digest =
        TrieKey(input.copyOfRange(0, input.size))
          .digest("SHA-256").bytes
      // Base64-encodes the digest, padding with '='.
      val alphabet = Base64Alphabet.MAP
      // Each 3 input bytes give 4 output characters, with the last group padded. A 32-byte digest
      // gives (34/3)*4 = 44 characters: 10 full groups cover 30 bytes, and the 2 left over end in
      // a single '='.
      val encoded = ByteArray((digest.size + 2) / 3 * 4)
      val end = digest.size - digest.size % 3
      var i = 0
      var index = 0
      while (i < end) {
        val b0 = digest[i].toInt()
        val b1 = digest[i + 1].toInt()
        val b2 = digest[i + 2].toInt()
        i += 3
        // Bytes are masked with 0xff before shifting so sign extension of negative bytes does not
        // leak into the 6-bit indices.
        encoded[index] = alphabet[(b0 and 0xff) shr 2]
        encoded[index + 1] = alphabet[((b0 and 3) shl 4) or ((b1 and 0xff) shr 4)]
        encoded[index + 2] = alphabet[((b1 and 0xf) shl 2) or ((b2 and 0xff) shr 6)]
        encoded[index + 3] = alphabet[b2 and 0x3f]
        index += 4
      }
      // One leftover byte gives 2 characters and "==", and two leftover bytes give 3 characters
      // and "=". With no leftover, the loop has filled the array.
      when (digest.size - end) {
        1 -> {
          val b0 = digest[i].toInt()
          encoded[index] = alphabet[(b0 and 0xff) shr 2]
          encoded[index + 1] = alphabet[(b0 and 3) shl 4]
          encoded[index + 2] = '='.code.toByte()
          encoded[index + 3] = '='.code.toByte()
        }
        2 -> {
          val b0 = digest[i].toInt()
          val b1 = digest[i + 1].toInt()
          encoded[index] = alphabet[(b0 and 0xff) shr 2]
          encoded[index + 1] = alphabet[((b0 and 3) shl 4) or ((b1 and 0xff) shr 4)]
          encoded[index + 2] = alphabet[(b1 and 0xf) shl 2]
          encoded[index + 3] = '='.code.toByte()
        }
      }
      pin.append(String(encoded, Charsets.UTF_8))
      return pin.toString()
    }

    // Uploads the image and passes the remote URL to updateCallback. It returns the URL, or null
    // on failure or when no URL came back.
    @JvmStatic
    suspend fun uploadImage(
      context: Context,
      imageUploader: ImageUploader,
      uri: Uri,
      updateCallback: ProductEditCallback,
    ): String? {
      val result = performUpload(ReplaceUri(uri), imageUploader)
      // On failure, a short toast is shown (duration 0 is Toast.LENGTH_SHORT), and the callback is
      // not called.
      if (result.uploadFailed) {
        Toast.makeText(context, R.string.image_upload_failed, 0).show()
        return null
      } else {
        // A result with no URL and no failure, as for the no-URI marker, returns null without
        // calling the callback.
        val remoteUrl = result.url ?: return null
        updateCallback.invoke(remoteUrl)
        return remoteUrl
      }
    }

    @JvmStatic
    suspend fun performUpload(
      uri: ReplaceUri?,
      imageUploader: ImageUploader,
    ): ResolvedProductImage {
      // The no-URI marker skips the upload and yields no URL with the failure flag off; a null uri
      // throws.
      if (uri == NoUriMarker) return ResolvedProductImage(null, false)
      if (uri == null) throw NoWhenBranchMatchedException()
      val uploadResult: UploadResult = imageUploader.uploadImage(uri.uri)
      // UrlResult gives its URL with the failure flag off, and UploadFailed gives no URL with the
      // flag on. Any other result type throws.
      return when {
        uploadResult is UrlResult -> ResolvedProductImage((uploadResult as UrlResult).url, false)
        uploadResult == UploadFailed -> ResolvedProductImage(null, true)
        else -> throw NoWhenBranchMatchedException()
      }
    }

    // A blank name is left out with no leading space. Otherwise the name and one space come before
    // the fixed labels, which are followed by outQty and bookStock.
    fun formatInOutSummary(line: OutRemarkLine): String {
      val fmt = (if (StringUtils.isBlank(line.name)) "" else "${line.name} ") + "出${line.outQty}/存${line.bookStock}"
      return fmt
    }
  }
}
