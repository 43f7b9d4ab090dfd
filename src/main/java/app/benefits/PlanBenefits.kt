package app.benefits

import app.benefit.ContextUtils
import app.membership.Row
import app.policy.PlanConfig

/** The benefit rows of the plan config, in table order (the membership page shows the first six). */
fun PlanConfig.planBenefits(): List<Row> = ContextUtils.buildRows(this)
