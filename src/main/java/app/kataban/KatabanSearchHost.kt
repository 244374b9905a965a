package app.kataban

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import app.feed2.KatabanSearchViewModel
import app.feed2.ListScreen

/**
 * The model-number search over the pre-page: the first commit's [ListScreen] (feed2's `FeedScreen`
 * in its sheet), each null argument taking its default.
 */
@Composable
fun KatabanSearchHost(modifier: Modifier?, viewModel: KatabanSearchViewModel?) = ListScreen(modifier ?: Modifier, viewModel ?: viewModel())
