// Stand-in for a draggable scroll node under a made-up name: its scrolling logic and scope.
package scrolling

class ScrollHolder(@JvmField val logic: ScrollLogic)
