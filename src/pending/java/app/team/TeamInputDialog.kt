package app.team

import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.media.AnimatedDialog
import app.media.DialogPosition
import com.cyrorio.cyravia.R
import com.cyrorio.cyravia.ui.team.TeamManageFragment
import kotlinx.coroutines.launch

/**
 * The team screen's "create team" / "join team" entry (its add menu): asks for the team name or
 * the 8-character invite code, checks it, then runs [CreateTeamAction] or [JoinTeamAction].
 */
fun showTeamInputDialog(fragment: TeamManageFragment, create: Boolean) {
    val context = fragment.requireContext()
    val view = LayoutInflater.from(context).inflate(R.layout.dialog_team_rename, null, false)
    val input = view.findViewById<EditText>(R.id.et_team_name)
    view.findViewById<TextView>(R.id.tv_team_rename_title)
        .setText(if (create) R.string.team_create_action else R.string.team_join_title)
    input.setHint(if (create) R.string.team_name_hint else R.string.team_code_hint)
    val dialog = AnimatedDialog(context, DialogPosition.CENTER, 28)
    dialog.setContentView(view)
    view.findViewById<TextView>(R.id.btn_team_rename_cancel).setOnClickListener { dialog.dismiss() }
    view.findViewById<TextView>(R.id.btn_team_rename_confirm).setOnClickListener {
        val text = input.text.toString().trim()
        val viewModel = fragment.getViewModel()
        if (create) {
            if (text.isEmpty() || text.length > 64) {
                Toast.makeText(context, R.string.team_create_name_invalid, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            viewModel.viewModelScope.launch { CreateTeamAction(viewModel, text).execute() }
        } else {
            val code = text.uppercase()
            if (!TeamManageViewModel.TEAM_CODE_PATTERN.matches(code)) {
                Toast.makeText(context, R.string.team_code_invalid_input, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            viewModel.viewModelScope.launch { JoinTeamAction(viewModel, code).execute() }
        }
        dialog.dismiss()
    }
    dialog.show()
}
