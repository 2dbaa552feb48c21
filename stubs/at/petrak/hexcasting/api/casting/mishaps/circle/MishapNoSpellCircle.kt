// Stand-in for Hex Casting.
package at.petrak.hexcasting.api.casting.mishaps.circle

import at.petrak.hexcasting.api.casting.mishaps.Mishap

class MishapNoSpellCircle : Mishap()
