/*
 * Runs an action from a LaunchedEffect that restarts when the state or the index changes;
 * rememberUpdatedState lets the running effect call the latest action.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.combine

@Composable
fun LazyListState.pageEffect(index: Int = 0, action: () -> Unit) {
    val currentAction by rememberUpdatedState(action)
    LaunchedEffect(this,index){
       val x= snapshotFlow { LastItemVisibleCheck(this@pageEffect,index).invoke() as Boolean }
       val y = snapshotFlow { this@pageEffect.layoutInfo.totalItemsCount }
        // Emits the check result when either the check or the item count changes, so a growing
        // list can trigger the action again while the check stays true.
        combine(x,y){ x,y->
            x
        }.collect {
            if( it) currentAction()
        }
    }
}

@Composable
fun LazyGridState.tabEffect(index: Int = 0, action: () -> Unit) {
    val currentAction = rememberUpdatedState(action)
    LaunchedEffect(this,index){
        CombinedStateCollector(this@tabEffect,index,currentAction).invoke(this)
    }
}
