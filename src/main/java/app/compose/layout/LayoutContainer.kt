package app.compose.layout

import androidx.compose.foundation.layout.e0_2
import androidx.compose.foundation.layout.m_2
import androidx.compose.runtime.g1_2

/**
 * Container for Composable Blocks.
 */
@e0_2
@g1_2
interface LayoutContainer : m_2
