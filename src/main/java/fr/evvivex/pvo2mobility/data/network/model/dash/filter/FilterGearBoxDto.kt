package fr.evvivex.pvo2mobility.data.network.model.dash.filter

// id, label and code are not passed on; the superclass keeps its default values
class FilterGearBoxDto(id: Int, label: String?, code: String?, val auto: Boolean?) : FilterEnergyDto()
