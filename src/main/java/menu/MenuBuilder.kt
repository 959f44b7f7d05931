package menu

/** A menu under construction; its presenters are told when it opens or closes. */
open class MenuBuilder
