/*
 * Drives a RecyclerView list that mixes team rows and member rows in one ListAdapter list.
 * getItemViewType maps TeamItem to 0 and MemberItem to 1. onCreateViewHolder inflates
 * item_team_store for 0 and item_team_member otherwise, and requires every needed child view to
 * exist. onBindViewHolder fills the views from the item and wires the buttons, through the click
 * listener classes, to TeamManageItemAction callbacks held in fields. Role and count string ids
 * are also held in fields and reached by bind code through the holder's adapter reference.
 */
package app.team;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import app.account2.TeamWithMembers;
import app.database.migration.SyncQueueDao;
import app.feedback.ItemDiffCallback;
import binding2.MemberItemBinding;
import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.data.remote.dto.MemberResponse;
import com.cyrorio.cyravia.data.remote.dto.StoreResponse;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import ui.handlers.ClickHandler;

public final class TeamsAdapter extends ListAdapter {
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(15);
    /**
     * String resource ids for the role labels and the member count format; they are fixed at
     * construction and read during binding.
     */
    public final int memberCountFormatRes;
    public final int memberRoleRes;
    /**
     * Callbacks that receive the tapped row's item; the listeners call invoke on them when tapped,
     * not when bound.
     */
    public final TeamManageItemAction onDelete;
    public final TeamManageItemAction onLeave;
    public final TeamManageItemAction onRemoveMember;
    public final TeamManageItemAction onRename;
    public final TeamManageItemAction onSelect;
    public final TeamManageItemAction onSwitch;
    public final int ownerRoleRes;

    public TeamsAdapter(TeamManageItemAction onSelect, TeamManageItemAction onRemoveMember, TeamManageItemAction onRename, TeamManageItemAction onLeave, TeamManageItemAction onSwitch, TeamManageItemAction onDelete) {
        // Passing DIFF_CALLBACK to ListAdapter makes list submissions go through its item
        // comparison instead of full reloads.
        super(DIFF_CALLBACK);
        this.onSelect = onSelect;
        this.onRemoveMember = onRemoveMember;
        this.onRename = onRename;
        this.onLeave = onLeave;
        this.onSwitch = onSwitch;
        this.onDelete = onDelete;
        this.ownerRoleRes = R.string.team_role_owner;
        this.memberRoleRes = R.string.team_role_member;
        this.memberCountFormatRes = R.string.team_member_count_fmt;
    }

    @Override
    public final int getItemViewType(int position) {
        // The type returned here must agree with the class checks in onBindViewHolder: 0 creates a
        // TeamViewHolder, and any other value creates a MemberViewHolder.
        ListItem listItem = (ListItem) getItem(position);
        if (listItem instanceof TeamItem) {
            return 0;
        }
        if (listItem instanceof MemberItem) {
            return 1;
        }
        // A ListItem of any other class fails here rather than being bound to the wrong holder.
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int roleRes;
        // Binding dispatches on the item's class; the holder cast relies on getItemViewType having
        // created the matching holder for this position.
        ListItem listItem = (ListItem) getItem(position);
        // 8 is View.GONE; the leave button keeps it unless canLeave sets 0, which is View.VISIBLE.
        int leaveVisibility = 8;
        if (listItem instanceof TeamItem) {
            TeamViewHolder teamViewHolder = (TeamViewHolder) holder;
            TeamItem teamItem = (TeamItem) listItem;
            Intrinsics.checkNotNullParameter(teamItem, "item");
            TeamsAdapter teamsAdapter = teamViewHolder.adapter;
            boolean isCurrent = teamItem.isCurrent;
            TeamWithMembers teamWithMembers = teamItem.team;
            StoreResponse storeResponse = teamWithMembers.store;
            // The match is exact and case-sensitive; a null or any other role counts as member, so
            // owner-only controls stay hidden.
            boolean isOwner = Intrinsics.areEqual(storeResponse.getRole(), "OWNER");
            // The row's views sit in SyncQueueDao's view slots in its constructor's order.
            SyncQueueDao binding = teamViewHolder.binding;
            TextView teamNameText = (TextView) binding.statementKind25;
            TextView teamRoleText = (TextView) binding.statementKind26;
            LinearLayout root = (LinearLayout) binding.database;
            ImageView editButton = (ImageView) binding.statementKind20;
            ImageView deleteButton = (ImageView) binding.insertAdapter;
            TextView inviteButton = (TextView) binding.statementKind21;
            TextView switchButton = (TextView) binding.statementKind22;
            teamNameText.setText(storeResponse.getName());
            // Owners see the owner label, and everyone else sees the member label.
            teamRoleText.setText(isOwner ? teamsAdapter.ownerRoleRes : teamsAdapter.memberRoleRes);
            // The color follows the same owner check. The next line fills the count format with
            // members.size(), so a team with three members shows 3.
            teamRoleText.setTextColor(ContextCompat.getColor(root.getContext(), isOwner ? R.color.brand : R.color.text_secondary));
            ((TextView) binding.statementKind23).setText(root.getContext().getString(teamsAdapter.memberCountFormatRes, Integer.valueOf(teamWithMembers.members.size())));
            // Each button's visibility follows its flag, but its listener is set either way; a
            // GONE button receives no taps, so the flag alone gates the action.
            editButton.setVisibility(teamItem.canRename ? 0 : 8);
            // Action codes 0 rename, 1 delete and 2 switch are decoded in TeamClickListener.
            editButton.setOnClickListener(new TeamClickListener(teamsAdapter, teamItem, 0));
            deleteButton.setVisibility(teamItem.canDelete ? 0 : 8);
            deleteButton.setOnClickListener(new TeamClickListener(teamsAdapter, teamItem, 1));
            // Invite appears only on owned teams, and its handler receives the whole
            // TeamWithMembers rather than the TeamItem.
            inviteButton.setVisibility(isOwner ? 0 : 8);
            inviteButton.setOnClickListener(new ClickHandler(teamsAdapter, 18, teamWithMembers));
            ((View) binding.statementKind27).setVisibility(isCurrent ? 0 : 8);
            // The current bar and the switch button are mutually exclusive: the current team shows
            // the bar, and every other team shows the switch button.
            switchButton.setVisibility(!isCurrent ? 0 : 8);
            switchButton.setOnClickListener(new TeamClickListener(teamsAdapter, teamItem, 2));
            return;
        }
        if (!(listItem instanceof MemberItem)) {
            throw new NoWhenBranchMatchedException();
        }
        MemberViewHolder memberViewHolder = (MemberViewHolder) holder;
        MemberItem memberItem = (MemberItem) listItem;
        Intrinsics.checkNotNullParameter(memberItem, "item");
        TeamsAdapter memberAdapter = memberViewHolder.adapter;
        MemberResponse memberResponse = memberItem.member;
        // Same exact OWNER match as the team row; a null role shows the member label.
        boolean isMemberOwner = Intrinsics.areEqual(memberResponse.getRole(), "OWNER");
        MemberItemBinding memberItemBinding = memberViewHolder.binding;
        TextView nicknameText = memberItemBinding.nicknameText;
        View leaveButton = memberItemBinding.leaveButton;
        View removeButton = memberItemBinding.removeButton;
        String nickname = memberResponse.getNickname();
        // Blank means empty or whitespace only; such nicknames are replaced by the
        // team_member_unnamed string.
        if (StringsKt.isBlank(nickname)) {
            nickname = memberItemBinding.root.getContext().getString(R.string.team_member_unnamed);
            Intrinsics.checkNotNullExpressionValue(nickname, "getString(...)");
        }
        nicknameText.setText(nickname);
        memberItemBinding.meLabel.setVisibility(memberItem.isMe ? 0 : 8);
        if (isMemberOwner) {
            roleRes = memberAdapter.ownerRoleRes;
        } else {
            roleRes = memberAdapter.memberRoleRes;
        }
        memberItemBinding.roleText.setText(roleRes);
        removeButton.setVisibility(memberItem.canRemove ? 0 : 8);
        // Action 0 routes to onRemoveMember and action 1 to onLeave in TeamMemberClickListener.
        removeButton.setOnClickListener(new TeamMemberClickListener(memberAdapter, memberItem, 0));
        if (memberItem.canLeave) {
            leaveVisibility = 0;
        }
        leaveButton.setVisibility(leaveVisibility);
        leaveButton.setOnClickListener(new TeamMemberClickListener(memberAdapter, memberItem, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            // attachToRoot is false because RecyclerView adds the row itself; the parent only
            // supplies layout params.
            View view = inflater.inflate(R.layout.item_team_store, parent, false);
            // missingId is set to each id just before its lookup, so a null result leaves it
            // naming that view. For example, a layout without btn_edit fails with btn_edit's
            // resource name.
            int missingId = R.id.btn_delete;
            ImageView deleteButton = (ImageView) ViewBindings.findChildViewById(view, R.id.btn_delete);
            if (deleteButton != null) {
                missingId = R.id.btn_edit;
                ImageView editButton = (ImageView) ViewBindings.findChildViewById(view, R.id.btn_edit);
                if (editButton != null) {
                    missingId = R.id.btn_invite;
                    TextView inviteButton = (TextView) ViewBindings.findChildViewById(view, R.id.btn_invite);
                    if (inviteButton != null) {
                        missingId = R.id.btn_switch;
                        TextView switchButton = (TextView) ViewBindings.findChildViewById(view, R.id.btn_switch);
                        if (switchButton != null) {
                            missingId = R.id.tv_member_count;
                            TextView memberCountText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_member_count);
                            if (memberCountText != null) {
                                missingId = R.id.tv_team_name;
                                TextView teamNameText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_team_name);
                                if (teamNameText != null) {
                                    missingId = R.id.tv_team_role;
                                    TextView teamRoleText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_team_role);
                                    if (teamRoleText != null) {
                                        missingId = R.id.view_current_bar;
                                        View currentBar = ViewBindings.findChildViewById(view, R.id.view_current_bar);
                                        if (currentBar != null) {
                                            // Reordering these arguments would change which view
                                            // onBindViewHolder reads from each slot.
                                            return new TeamViewHolder(this, new SyncQueueDao((LinearLayout) view, deleteButton, editButton, inviteButton, switchButton, memberCountText, teamNameText, teamRoleText, currentBar));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null; the exception text carries the full
            // resource name of the first missing view.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        View memberView = inflater.inflate(R.layout.item_team_member, parent, false);
        // Same missing-view check as the team layout, run over the five member views in order.
        int missingMemberId = R.id.btn_leave;
        TextView leaveButton = (TextView) ViewBindings.findChildViewById(memberView, R.id.btn_leave);
        if (leaveButton != null) {
            missingMemberId = R.id.btn_remove;
            TextView removeButton = (TextView) ViewBindings.findChildViewById(memberView, R.id.btn_remove);
            if (removeButton != null) {
                missingMemberId = R.id.tv_me;
                TextView meLabel = (TextView) ViewBindings.findChildViewById(memberView, R.id.tv_me);
                if (meLabel != null) {
                    missingMemberId = R.id.tv_member_role;
                    TextView roleText = (TextView) ViewBindings.findChildViewById(memberView, R.id.tv_member_role);
                    if (roleText != null) {
                        missingMemberId = R.id.tv_nickname;
                        TextView nicknameText = (TextView) ViewBindings.findChildViewById(memberView, R.id.tv_nickname);
                        if (nicknameText != null) {
                            // The root cast assumes the member layout's top view is a
                            // LinearLayout; any other type throws ClassCastException.
                            return new MemberViewHolder(this, new MemberItemBinding((LinearLayout) memberView, leaveButton, removeButton, meLabel, roleText, nicknameText));
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(memberView.getResources().getResourceName(missingMemberId)));
    }
}
