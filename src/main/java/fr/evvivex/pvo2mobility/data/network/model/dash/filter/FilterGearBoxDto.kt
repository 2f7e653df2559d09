package fr.evvivex.pvo2mobility.data.network.model.dash.filter

// id, label and code are passed on to the superclass
class FilterGearBoxDto(id: Int, label: String?, code: String?, val auto: Boolean?) : FilterEnergyDto(id = id, label = label, code = code)
